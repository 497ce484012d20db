/*
 * MediaView for native ad media that enforces the id haki_ad_native_media. It registers an
 * ImageAdjustListener to be told when child views are added or removed, and applyLayout delegates
 * to LayoutHelper.
 */
package com.android.haki.ads.base

import ads.inline.ImageAdjustListener
import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.nativead.MediaView
import com.magicfluids.jaltarex.livewallpaper.R
import layout.LayoutStyled
import styling.LayoutHelper

class NativeMedia(context: Context, attrs: AttributeSet) : MediaView(context, attrs), LayoutStyled {
    init {
        tag = "NativeMedia"
        if (id != R.id.haki_ad_native_media)
            throw IllegalArgumentException("NativeMedia must have ID: @id/haki_ad_native_media")
        setOnHierarchyChangeListener(ImageAdjustListener())
    }

    override fun applyLayout() {
        LayoutHelper.applyTo(this)
    }
}
