package com.android.haki.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the update screen: a frame that fills the window.
 */
class FullscreenFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
