package com.android.papershiftstempeluhr.common;

/**
 * Posted on the app's bus when the server answers 401: the session is no longer valid.
 */
public class UnauthorizedEvent {
}
