// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

/**
 * Told when a page becomes the selected one. With infinite scroll the position is the pager's raw
 * position, so it can exceed the page count; position % pagesCount is the page.
 */
public interface OnTutorialPageChangeListener {
    void onPageChanged(int position);
}
