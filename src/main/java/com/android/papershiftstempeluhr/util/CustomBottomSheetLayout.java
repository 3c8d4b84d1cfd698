package com.android.papershiftstempeluhr.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * The calendar screen's root: the screen content, over which the filter options open as a bottom
 * sheet. Inflated from activity_calendar.
 */
public class CustomBottomSheetLayout extends BottomSheetLayout {

    public CustomBottomSheetLayout(@NonNull Context context) {
        super(context);
    }

    public CustomBottomSheetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomSheetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
