/*
 * Headline text view for native ad layouts; applyLayout passes it to LayoutHelper for styling.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import layout.LayoutStyled
import styling.LayoutHelper

class NativeTitle(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0), LayoutStyled {
    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
