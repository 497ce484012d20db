/*
 * Shows the crash screen. It falls back to a Material3 theme when the current theme lacks
 * colorPrimary, lays out edge to edge and logs crash-screen analytics to Firebase. It then wires
 * the feedback field and two actions. Both actions use CrashActionListener and are told apart by
 * an int code: defaultFlag (0) for restart and 1 for the error-details text.
 */
package com.android.haki.system

import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.initialize
import com.magicfluids.jaltarex.livewallpaper.R
import com.magicfluids.jaltarex.livewallpaper.databinding.ActivityHakiCrashHandlerBinding
import app.crash.CrashActionListener
import app.crash.FeedbackTextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class HakiCrashHandlerActivity : AppCompatActivity() {
    @JvmField val tag = "HakiCrashHandlerActivity"
    @JvmField var userFeedback: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only one attribute is requested, so index defaultFlag (0) refers to colorPrimary; the
        // TypedArray must be recycled after reading.
        val typedValue = theme.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
        if (!typedValue.hasValue(defaultFlag)) {
            setTheme(R.style.Theme_Material3_DayNight_NoActionBar)
        }
        typedValue.recycle()

        enableEdgeToEdge()

        val binding = ActivityHakiCrashHandlerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Padding the root by the system-bar insets keeps content clear of the status and
        // navigation bars that edge-to-edge layout draws under.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        // Firebase is initialized right before the analytics calls that depend on a default
        // FirebaseApp.
        Firebase.initialize(this)
        // Two events are sent: a custom scCrashHandler event with no parameters, and a standard
        // screen_view that names the same screen.
        Firebase.analytics.logEvent("scCrashHandler", ParametersBuilder().bundle)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "scCrashHandler")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "scCrashHandler")
        }

        binding.etUserFeedback.addTextChangedListener(FeedbackTextWatcher(this))
        binding.btnRestartApp.setOnClickListener(CrashActionListener(this, defaultFlag))
        binding.tvErrorDetails.apply {
            // The underline is added to the existing paint flags, so other flags are kept.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(CrashActionListener(this@HakiCrashHandlerActivity, 1))
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
