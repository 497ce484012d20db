/*
 * Card container used as the frame of native ad layouts.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class NativeCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0)
