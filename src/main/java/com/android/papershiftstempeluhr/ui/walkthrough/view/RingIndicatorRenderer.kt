package com.android.papershiftstempeluhr.ui.walkthrough.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.cleveroad.slidingtutorial.Renderer

/**
 * Draws the walkthrough's page dots: a filled circle for the current page and a ring for the
 * others, both in the colour the indicator puts in the paint.
 */
class RingIndicatorRenderer private constructor() : Renderer {

    override fun draw(canvas: Canvas, elementBounds: RectF, paint: Paint, isActive: Boolean) {
        val radius = minOf(elementBounds.width(), elementBounds.height()) / 2f
        if (isActive) {
            paint.style = Paint.Style.FILL
            canvas.drawCircle(elementBounds.centerX(), elementBounds.centerY(), radius, paint)
        } else {
            // The stroke is centred on the path, so the ring is drawn half a stroke inside the
            // bounds to keep it the same outer size as the filled dot.
            val strokeWidth = radius / RING_WIDTH_DIVISOR
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            canvas.drawCircle(elementBounds.centerX(), elementBounds.centerY(), radius - strokeWidth / 2f, paint)
        }
    }

    companion object {
        private const val RING_WIDTH_DIVISOR = 4f

        @JvmStatic
        fun create(): RingIndicatorRenderer = RingIndicatorRenderer()
    }
}
