// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * A view of a page that moves at its own speed while the page is swiped (parallax). The shift
 * coefficient is the share of the page width the view moves in addition to the page when the page
 * is swiped fully out.
 */
public final class TransformItem {
    final int viewResId;
    final Direction direction;
    final float shiftCoefficient;

    private TransformItem(int viewResId, Direction direction, float shiftCoefficient) {
        this.viewResId = viewResId;
        this.direction = direction;
        this.shiftCoefficient = shiftCoefficient;
    }

    public static TransformItem create(@IdRes int viewResId, @NonNull Direction direction, float shiftCoefficient) {
        return new TransformItem(viewResId, direction, shiftCoefficient);
    }
}
