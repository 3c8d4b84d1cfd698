// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of page dots, one per page, drawn by the IndicatorOptions' renderer; the selected page's
 * dot is drawn active in the selected colour. A layout may hold one of these (any id); otherwise
 * TutorialSupportFragment adds one at the bottom of the pager.
 */
public class TutorialPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private IndicatorOptions options;
    private int pageCount;
    private int selectedPage;

    public TutorialPageIndicator(Context context) {
        super(context);
    }

    public TutorialPageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(IndicatorOptions options, int pageCount) {
        this.options = options;
        this.pageCount = pageCount;
        requestLayout();
        invalidate();
    }

    void setSelectedPage(int page) {
        if (page != selectedPage) {
            selectedPage = page;
            invalidate();
        }
    }

    int getSelectedPage() {
        return selectedPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (options == null || pageCount == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        int width = pageCount * options.elementSize + (pageCount - 1) * options.elementSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = options.elementSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (options == null || pageCount == 0) {
            return;
        }
        int size = options.elementSize;
        int rowWidth = pageCount * size + (pageCount - 1) * options.elementSpacing;
        // The row is centred in the view.
        float left = (getWidth() - rowWidth) / 2f;
        float top = (getHeight() - size) / 2f;
        for (int i = 0; i < pageCount; i++) {
            boolean active = i == selectedPage;
            // Reset for each element: a renderer may change the style (e.g. to a stroke).
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(active ? options.selectedElementColor : options.elementColor);
            bounds.set(left, top, left + size, top + size);
            options.renderer.draw(canvas, bounds, paint, active);
            left += size + options.elementSpacing;
        }
    }
}
