// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

/**
 * Which way a page's view drifts against the page while the page is swiped.
 */
public enum Direction {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
