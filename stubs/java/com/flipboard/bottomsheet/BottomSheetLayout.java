// Stand-in for the bottom-sheet library (com.flipboard.bottomsheet), which no registry here
// serves: only what the app's calendar calls.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout whose children are the screen's content. showWithSheetView lays a dimming layer
 * over the content and the sheet view on top of it, at the bottom; a tap on the dimmed area or
 * dismissSheet removes both again.
 */
public class BottomSheetLayout extends FrameLayout {
    private static final int DIM_COLOR = Color.argb(0x80, 0, 0, 0);

    private View dimView;
    private View sheetView;

    public BottomSheetLayout(@NonNull Context context) {
        super(context);
    }

    public BottomSheetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces a sheet already showing. The sheet keeps the width and height of its layout params
     * (full width and its own height when it has none) and sits at the bottom.
     */
    public void showWithSheetView(@NonNull View sheetView) {
        if (this.sheetView != null) {
            removeSheetViews();
        }
        if (dimView == null) {
            dimView = new View(getContext());
            dimView.setBackgroundColor(DIM_COLOR);
            dimView.setOnClickListener(v -> dismissSheet());
        }
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        LayoutParams params = new LayoutParams(
                given != null ? given.width : ViewGroup.LayoutParams.MATCH_PARENT,
                given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A sheet taken from another parent is moved here.
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        // Touches on the sheet must not fall through to the dimming layer and close it.
        sheetView.setClickable(true);
        addView(sheetView, params);
        this.sheetView = sheetView;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeSheetViews();
        }
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    private void removeSheetViews() {
        removeView(sheetView);
        removeView(dimView);
        sheetView = null;
    }
}
