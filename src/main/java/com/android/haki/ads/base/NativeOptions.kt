/*
 * FrameLayout slot for native ad option content; applyLayout passes it to LayoutHelper.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import layout.LayoutStyled
import styling.LayoutHelper

class NativeOptions(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), LayoutStyled {
    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
