// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * One tutorial page: the layout inflated for it, its position and the views that move in parallax
 * (null entries are skipped).
 */
public final class PageOptions {
    final int layoutResId;
    final int position;
    final TransformItem[] transformItems;

    private PageOptions(int layoutResId, int position, TransformItem[] transformItems) {
        this.layoutResId = layoutResId;
        this.position = position;
        this.transformItems = transformItems;
    }

    public static PageOptions create(@LayoutRes int layoutResId, int position, @NonNull TransformItem... transformItems) {
        return new PageOptions(layoutResId, position, transformItems.clone());
    }
}
