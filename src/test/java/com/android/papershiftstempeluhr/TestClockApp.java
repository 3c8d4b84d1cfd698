package com.android.papershiftstempeluhr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.lifecycle.ViewModelProvider;

import com.android.papershiftstempeluhr.common.ClockApp;
import com.segment.analytics.Analytics;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app under Robolectric (robolectric.properties). A device grants the manifest's INTERNET
 * permission at install and runs one Application per process; here every test gets a new one in
 * the same class loader, so the statics that Segment and lifecycle keep from the previous test are
 * cleared before ClockApp starts.
 */
public class TestClockApp extends ClockApp {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        try {
            setStatic(Analytics.class, "singleton", null);
            ((List<?>) getStatic(Analytics.class, "INSTANCES")).clear();
            setStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Object getStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
