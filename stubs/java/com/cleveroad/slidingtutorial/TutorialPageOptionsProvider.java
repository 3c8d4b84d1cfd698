// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import androidx.annotation.NonNull;

/**
 * Gives the options of the page at a position from 0 to pagesCount - 1.
 */
public interface TutorialPageOptionsProvider {
    @NonNull
    PageOptions provide(int position);
}
