/*
 * Text view for the native ad body. Its id must be haki_ad_native_body, the id
 * HakiAdView.applyNativeStyles uses to apply nativeBodyColor, or construction throws.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.magicfluids.jaltarex.livewallpaper.R
import layout.LayoutStyled
import styling.LayoutHelper

class NativeBody(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0), LayoutStyled {
    init {
        tag = "NativeBody"
        if (id != R.id.haki_ad_native_body)
            throw IllegalArgumentException("NativeBody must have ID: @id/haki_ad_native_body")
    }

    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
