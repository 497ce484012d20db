/*
 * Shows either the app's version name or, when HakiConfig reports an update type other than
 * "none", a shimmering new-update badge whose click goes through AdUpdateClickListener. Both
 * branches attach TouchHandler to the visible child. The view's own onTouchEvent arms hideRunnable
 * on press and cancels it on release, so that runnable fires only after a press held for 10 s. The
 * worker assigns "real" to that setting when it posts a notice.
 */
package com.android.haki.update

import app.ads.ActionDispatcher
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.update.TouchHandler
import app.loading.AdUpdateClickListener
import com.android.haki.ads.base.AdType
import com.android.haki.view.ShimmerLayout
import com.magicfluids.jaltarex.livewallpaper.R
import app.crash.HakiConfig
import runnables.RemoteRunnable
import utils.versionName

/**
 * This two-argument constructor is the one used when the view is inflated from XML; no default
 * style attribute is applied.
 */
class HakiAppUpdateVersionView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField var touchActive: Boolean = false
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    @JvmField val hideRunnable = RemoteRunnable(13, this, context)

    companion object {
        const val DEFAULT: Int = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener(view: View) {
        view.setOnTouchListener(TouchHandler(this, 0))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on ACTION_DOWN makes the view receive the matching UP or CANCEL,
                // which removes the pending callback.
                touchActive = false
                mainHandler.postDelayed(hideRunnable, 10000L)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release or cancel before the 10000 ms delay ends removes hideRunnable, so a
                // short tap never runs it.
                mainHandler.removeCallbacks(hideRunnable)
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    init {
        View.inflate(context, R.layout.haki_view_version, this)
        // Only the exact value "none" shows the version text; every other value takes the badge
        // branch.
        if (HakiConfig.appUpdateType == "none") {
            val view = this.findViewById<TextView>(R.id.tvVersion)
            view.text = versionName(context)
            setupTouchListener(view)
        } else {
            val noUpdateTv = this.findViewById<TextView>(R.id.tvVersion)
            noUpdateTv.visibility = View.GONE
            val shimmerLayout = this.findViewById<ShimmerLayout>(R.id.slNewUpdate)
            shimmerLayout.visibility = View.VISIBLE
            setupTouchListener(shimmerLayout)

            val actionDispatcher = ActionDispatcher(6, this, context)
            val adType = AdType.EMPTY
            shimmerLayout.setOnClickListener(AdUpdateClickListener(shimmerLayout, adType, actionDispatcher))
        }
    }
}
