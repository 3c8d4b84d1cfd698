package com.android.papershiftstempeluhr.ui.events;

/**
 * Posted on the app's bus when the login has stored the user: an open location choice then stores
 * its selected location locally and closes.
 */
public class CloseDialogEvent {
}
