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
import d.v_2
import p0.i_2
import p0.k0_2

class HakiCrashHandlerActivity : AppCompatActivity() {
    private val tag = "HakiCrashHandlerActivity"
    private var userFeedback: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // defaultFlag (0) is used as the index of colorPrimary in this one-element array. If the
        // current theme lacks that attribute, a Material3 theme is applied before any view is
        // inflated.
        val typedValue = theme.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
        if (!typedValue.hasValue(defaultFlag)) {
            setTheme(R.style.Theme_Material3_DayNight_NoActionBar)
        }
        // A TypedArray must be recycled once read.
        typedValue.recycle()

        v_2.a(this)

        val binding = ActivityHakiCrashHandlerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        k0_2.l(binding.root, i_2(11))

        // Firebase is initialized here before the analytics events below use it.
        Firebase.initialize(this)
        Firebase.analytics.logEvent("scCrashHandler", ParametersBuilder().bundle)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "scCrashHandler")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "scCrashHandler")
        }

        binding.etUserFeedback.addTextChangedListener(FeedbackTextWatcher(this))
        // The two listeners differ only in the code passed: 0 (defaultFlag) for restart and 1 for
        // the error details link.
        binding.btnRestartApp.setOnClickListener(CrashActionListener(this, defaultFlag))
        binding.tvErrorDetails.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(CrashActionListener(this@HakiCrashHandlerActivity, 1))
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
