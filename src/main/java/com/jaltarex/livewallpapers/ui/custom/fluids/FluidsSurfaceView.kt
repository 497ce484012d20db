/*
 * GL surface view that forwards every touch event to the shared TouchQueue and returns true, so it
 * consumes all touches, including the follow-up moves of a gesture.
 */
package com.jaltarex.livewallpapers.ui.custom.fluids

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import app.fluid.TouchQueue

class FluidsSurfaceView(context: Context?, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        TouchQueue.INSTANCE.onTouchEvent(motionEvent)
        return true
    }

}
