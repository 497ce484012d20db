/*
 * Call-to-action button for native ad layouts; applyLayout passes the button to LayoutHelper for
 * styling.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import layout.LayoutStyled
import styling.LayoutHelper

class NativeButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0), LayoutStyled {
    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
