package com.android.papershiftstempeluhr;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.papershiftlocationapp.android.plan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final int VERSION_CODE = 2184;
    public static final String VERSION_NAME = "2.13.0";
    public static final String DATABASE_SECRET_KEY = "DATABASE_SECRET_KEY_PLACEHOLDER";
    public static final String PUSHER_INSTANCE_ID = "PUSHER_INSTANCE_ID_PLACEHOLDER";
    public static final String SENTRY_KEY = "SENTRY_DSN_PLACEHOLDER";
}
