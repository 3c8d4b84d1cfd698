// Stand-in for the showcase library (uk.co.deanwild.materialshowcaseview), which no registry here
// serves: only what the app's calendar list calls.
package uk.co.deanwild.materialshowcaseview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * An overlay over the whole window (added to the activity's decor view) that dims everything in the
 * mask colour except the target view, shown through a circular or rectangular hole, with a title
 * and a content text beside the target: below it when the target is in the upper half, above it
 * otherwise. The hole follows the target as it moves. With dismissOnTouch a touch anywhere removes
 * the overlay; without it the overlay stays and swallows touches.
 */
@SuppressLint("ViewConstructor")
public class MaterialShowcaseView extends FrameLayout {
    private static final int DEFAULT_MASK_COLOUR = Color.argb(0xdd, 0, 0, 0);
    private static final int TEXT_MARGIN_DP = 16;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF targetRect = new RectF();
    private final int[] location = new int[2];
    private final LinearLayout textContainer;
    private final TextView titleView;
    private final TextView contentView;
    private View target;
    private boolean rectangleShape;
    private boolean dismissOnTouch;
    private final ViewTreeObserver.OnPreDrawListener followTarget = () -> {
        updateTargetRect();
        return true;
    };

    MaterialShowcaseView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(DEFAULT_MASK_COLOUR);
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        int margin = dp(TEXT_MARGIN_DP);
        textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textContainer.setPadding(margin, margin, margin, margin);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textContainer.addView(titleView);
        textContainer.addView(contentView);
        addView(textContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(followTarget);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(followTarget);
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch release with dismissOnTouch set removes this overlay, because the stub has
        // no dismiss button, unlike the library, whose showcase shows a dismiss button when
        // dismiss text is set. Every touch returns true, so no touch reaches the views below.
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            if (rectangleShape) {
                maskPath.addRect(targetRect, Path.Direction.CW);
            } else {
                float radius = (float) Math.hypot(targetRect.width(), targetRect.height()) / 2f;
                maskPath.addCircle(targetRect.centerX(), targetRect.centerY(), radius, Path.Direction.CW);
            }
        }
        // Even-odd filling leaves the hole over the target undrawn.
        canvas.drawPath(maskPath, maskPaint);
    }

    /**
     * Places the hole over the target in this view's coordinates and the texts beside it.
     */
    private void updateTargetRect() {
        if (target == null || getWidth() == 0) {
            return;
        }
        target.getLocationInWindow(location);
        float left = location[0];
        float top = location[1];
        getLocationInWindow(location);
        left -= location[0];
        top -= location[1];
        RectF old = new RectF(targetRect);
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        float textY = Math.max(0, targetRect.centerY() < getHeight() / 2f
                ? targetRect.bottom : targetRect.top - textContainer.getHeight());
        if (!old.equals(targetRect) || textContainer.getTranslationY() != textY) {
            textContainer.setTranslationY(textY);
            invalidate();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder withRectangleShape() {
            showcaseView.rectangleShape = true;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            showcaseView.titleView.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentView.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            showcaseView.contentView.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            showcaseView.maskPaint.setColor(color);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /**
         * Adds the overlay over the activity's whole window.
         */
        public MaterialShowcaseView show() {
            // The overlay is added at once and without animation, unlike the library, which can
            // wait a set delay and fades the showcase in.
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(showcaseView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return showcaseView;
        }
    }
}
