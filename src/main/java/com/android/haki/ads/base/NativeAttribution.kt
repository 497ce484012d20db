/*
 * Shows the native ad's "Ad" label and checks that it carries the id haki_ad_native_attribution;
 * any other id throws during inflation. applyLayout hands styling to LayoutHelper.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.magicfluids.jaltarex.livewallpaper.R
import layout.LayoutStyled
import styling.LayoutHelper

class NativeAttribution(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0), LayoutStyled {
    init {
        tag = "NativeAttribution"
        if (id != R.id.haki_ad_native_attribution)
            throw IllegalArgumentException("NativeAttribution must have ID: @id/haki_ad_native_attribution")

        // A background from XML is kept; the inverse drawable is only a default. The text is
        // always overwritten.
        if (background == null)
            setBackgroundResource(R.drawable.haki_native_attribution_inverse)
        text = "Ad"
    }
    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
