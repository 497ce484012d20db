/*
 * Draws its children, then lays a gradient band over them whose position follows an animator.
 * onSizeChanged builds the gradient for the current width. Attaching starts an endless 0-to-1
 * animator, which stores its progress in holder and invalidates on each frame. dispatchDraw turns
 * that progress into the shader's local matrix through matrixSource. Detaching cancels the
 * animator.
 */
package com.android.haki.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import app.loading.ShimmerAnimatorHolder
import app.loading.ShimmerValueProvider

/**
 * A placeholder frame that sweeps a light band across its children while it is attached, once every
 * shimmer duration.
 */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Width of the light band, in pixels; the band sweeps from -width to +width across the view. */
    @JvmField
    var shimmerWidth = 0f

    private val holder = ShimmerAnimatorHolder()
    private val matrixSource = ShimmerValueProvider(this, 3)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Length of one sweep in milliseconds, 1500 until setShimmerDuration changes it.
     */
    private var duration = 1500L

    fun setShimmerDuration(duration: Long) {
        this.duration = duration
        // While the view is detached only the field changes, and the next attach picks it up.
        if (isAttachedToWindow) start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shimmerWidth = w.toFloat()
        // The gradient spans x from 0 to w, with the middle colour at w/2 because null positions
        // space the three colours evenly; for a 1080 px view the peak is at 540. CLAMP extends the
        // transparent ends, so the rect shows nothing outside the band.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling and dropping the animator stops frames and invalidation while the view is off
        // screen.
        holder.animator?.cancel()
        holder.animator = null
        super.onDetachedFromWindow()
    }

    private fun start() {
        // Cancels the running animator first, so a restart never leaves two animators writing
        // progress.
        holder.animator?.cancel()
        holder.animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = this@ShimmerLayout.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                holder.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Before the first onSizeChanged there is no shader, so only the children are drawn.
        val shader = paint.shader ?: return
        shader.setLocalMatrix(matrixSource.getValue(holder.progress) as Matrix)
        // Drawn after super.dispatchDraw, so the band lies over the children and covers the whole
        // view.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
