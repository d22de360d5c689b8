// Stand-in for the WaveView widget (com.larissa.waveview): a filled sine wave across the view's
// lower half that moves sideways once started.
package com.larissa.waveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var phase = 0f
    private var running = false

    /** The wave's colour from its alpha, red, green and blue parts, each 0..255. */
    fun setWaveColor(alpha: Int, red: Int, green: Int, blue: Int) {
        paint.color = Color.argb(alpha, red, green, blue)
        invalidate()
    }

    /** Moves the wave a step on every frame from now on. */
    fun start() {
        running = true
        postInvalidateOnAnimation()
    }

    /** One wavelength spans the width; the crest height is a tenth of the view's height. */
    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        path.rewind()
        path.moveTo(0f, h)
        var x = 0f
        while (x < w + 4) {
            path.lineTo(x, h / 2 + h / 10 * sin(2 * PI.toFloat() * x / w + phase))
            x += 4
        }
        path.lineTo(w, h)
        path.close()
        canvas.drawPath(path, paint)
        if (running) {
            phase = (phase + 0.08f) % (2 * PI.toFloat())
            postInvalidateOnAnimation()
        }
    }
}
