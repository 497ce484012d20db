/*
 * Image view for the native ad icon. Inflating it with any id other than haki_ad_native_icon
 * throws IllegalArgumentException, and applyLayout delegates styling to LayoutHelper.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.magicfluids.jaltarex.livewallpaper.R
import layout.LayoutStyled
import styling.LayoutHelper

class NativeIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), LayoutStyled {
    init {
        tag = "NativeIcon"
        if (id != R.id.haki_ad_native_icon)
            throw IllegalArgumentException("NativeIcon must have ID: @id/haki_ad_native_icon")
    }
    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
