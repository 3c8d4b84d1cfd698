// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Look of the page indicator: element size and spacing in pixels, the colours of the unselected and
 * the selected element, and the renderer that draws each element.
 */
public final class IndicatorOptions {
    final int elementSize;
    final int elementSpacing;
    final int elementColor;
    final int selectedElementColor;
    final Renderer renderer;

    private IndicatorOptions(Builder builder) {
        elementSize = builder.elementSize;
        elementSpacing = builder.elementSpacing;
        elementColor = builder.elementColor;
        selectedElementColor = builder.selectedElementColor;
        renderer = builder.renderer;
    }

    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private int elementSize;
        private int elementSpacing;
        private int elementColor = Color.GRAY;
        private int selectedElementColor = Color.WHITE;
        // Default: a filled circle for every element.
        private Renderer renderer = (canvas, bounds, paint, isActive) ->
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);

        private Builder(Context context) {
            this.context = context;
            float density = context.getResources().getDisplayMetrics().density;
            elementSize = Math.round(8 * density);
            elementSpacing = Math.round(8 * density);
        }

        public Builder setElementSizeRes(@DimenRes int sizeRes) {
            elementSize = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public Builder setElementSpacingRes(@DimenRes int spacingRes) {
            elementSpacing = context.getResources().getDimensionPixelSize(spacingRes);
            return this;
        }

        public Builder setElementColorRes(@ColorRes int colorRes) {
            elementColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setSelectedElementColor(@ColorInt int color) {
            selectedElementColor = color;
            return this;
        }

        public Builder setRenderer(@NonNull Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        public IndicatorOptions build() {
            return new IndicatorOptions(this);
        }
    }
}
