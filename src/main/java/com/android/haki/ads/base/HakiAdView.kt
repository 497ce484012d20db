/*
 * Holds a single ad inside a FrameLayout. Placement, network and native styling come from XML
 * attributes or the public fields, and loadAd hands those values to HakiAdManager for a request.
 * attachView swaps in the loaded view and records the ad view, then applyNativeStyles recolors
 * child views found by their fixed ids. The internal adView and frequencyJob are released when the
 * view detaches, and an AdMob AdView is paused or resumed as visibility changes.
 */
package com.android.haki.ads.base

import elnobex.HakiAdManager
import ads.inline.AdRequest2
import ads.inline.requestWithDefaults
import androidx.core.view.children
import ads.inline.AdmobListener
import ads.inline.NativeViewHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdView
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.Job
import app.analytics.observers.PluginHost
import app.tasks.findActivity

open class HakiAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * An empty string means no placementId attribute was given; loadAd passes it on unchanged.
     */
    var placementId: String = ""
    var enable: Boolean = true
    var adType: AdType = AdType.BANNER
    /**
     * Outside the layout editor this layout is only stored and never inflated here.
     */
    var nativeLayout: Int = R.layout.haki_native_small_001
    var network: Network? = null
    var unitId: String? = null
    /**
     * Stays null only when there are no attrs; an XML view without the attribute gets 0.
     */
    var frequency: Long? = null

    // Native view stylings
    var nativeCardBackgroundColor: Int? = null
    /**
     * Null means the card keeps the radius set in the inflated layout.
     */
    var nativeCardRadius: Float? = null
    var nativeCardBorderColor: Int? = null
    var nativeButtonTextColor: Int? = null
    var nativeButtonBackgroundColor: Int? = null
    var nativeButtonBackground: Drawable? = null
    var nativeTitleColor: Int? = null
    var nativeBodyColor: Int? = null

    /**
     * This is the real ad view, which can differ from the child view added here; only an AdMob
     * AdView is paused, resumed or destroyed through it.
     */
    internal var adView: View? = null
    internal var frequencyJob: Job? = null

    init {
        if (attrs != null) {
            // The HakiAdView_* constants are indexes into R.styleable.HakiAdView, not attribute ids.
            context.obtainStyledAttributes(attrs, R.styleable.HakiAdView, defStyleAttr, defStyleRes).apply {
                try {
                    placementId = getString(R.styleable.HakiAdView_placementId) ?: ""
                    enable = getBoolean(R.styleable.HakiAdView_enable, true)

                    // The XML enum index selects the type, for example 3 gives
                    // BANNER_ADAPTIVE_RECTANGLE; a missing attribute or unknown index falls back
                    // to BANNER.
                    adType = when (getInt(R.styleable.HakiAdView_adType, 1)) {
                        0 -> AdType.NATIVE
                        1 -> AdType.BANNER
                        2 -> AdType.BANNER_ADAPTIVE
                        3 -> AdType.BANNER_ADAPTIVE_RECTANGLE
                        4 -> AdType.BANNER_COLLAPSIBLE_TOP
                        5 -> AdType.BANNER_COLLAPSIBLE_BOTTOM
                        else -> AdType.BANNER
                    }

                    if (hasValue(R.styleable.HakiAdView_network)) {
                        // The index goes straight into Network.entries, so 0 is ADMOB and 1 is
                        // APPLOVIN; any other value throws an index exception.
                        network = Network.entries.toTypedArray()[getInt(R.styleable.HakiAdView_network, 0)]
                    }
                    unitId = getString(R.styleable.HakiAdView_unitId)
                    frequency = getInt(R.styleable.HakiAdView_frequency, 0).toLong()
                    nativeLayout = getResourceId(R.styleable.HakiAdView_nativeLayout, R.layout.haki_native_small_001)
                    // A color is set only when its attribute is present (white is -1); -1f marks an unset dimension
                    nativeCardBackgroundColor = getColor(R.styleable.HakiAdView_nativeCardBackgroundColor, -1).takeIf { hasValue(R.styleable.HakiAdView_nativeCardBackgroundColor) }
                    nativeCardRadius = getDimension(R.styleable.HakiAdView_nativeCardRadius, -1f).takeIf { it != -1f }
                    nativeCardBorderColor = getColor(R.styleable.HakiAdView_nativeCardBorderColor, -1).takeIf { hasValue(R.styleable.HakiAdView_nativeCardBorderColor) }
                    nativeButtonTextColor = getColor(R.styleable.HakiAdView_nativeButtonTextColor, -1).takeIf { hasValue(R.styleable.HakiAdView_nativeButtonTextColor) }
                    nativeButtonBackgroundColor = getColor(R.styleable.HakiAdView_nativeButtonBackgroundColor, -1).takeIf { hasValue(R.styleable.HakiAdView_nativeButtonBackgroundColor) }
                    nativeButtonBackground = getDrawable(R.styleable.HakiAdView_nativeButtonBackground)
                    nativeTitleColor = getColor(R.styleable.HakiAdView_nativeTitleColor, -1).takeIf { hasValue(R.styleable.HakiAdView_nativeTitleColor) }
                    nativeBodyColor = getColor(R.styleable.HakiAdView_nativeBodyColor, -1).takeIf { hasValue(R.styleable.HakiAdView_nativeBodyColor) }
                } finally {
                    // The finally block returns the TypedArray even if reading an attribute
                    // throws.
                    recycle()
                }
            }
        }

        // In the layout editor no ad is requested; the native layout is inflated as a preview so
        // the style fields can be seen on it.
        if (isInEditMode) {
            removeAllViews()
            val previewView = LayoutInflater.from(context)
                .inflate(nativeLayout, this, true)
            applyNativeStyles()
            NativeViewHolder(previewView)
            applyNativeStyles()
        }
    }

    /**
     * A view can have only one parent, so it is taken from its old one before being added. When a
     * HakiAdView is passed, that wrapper becomes the child but its inner adView is recorded.
     */
    fun attachView(view: View) {
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        adView = if (view is HakiAdView) view.adView else view
        removeAllViews()
        addView(view)
        applyNativeStyles()
    }

    /**
     * Only this one-argument overload centers the child and ignores a view that is already
     * attached. The gravity is set only when the child already has FrameLayout params.
     */
    override fun addView(child: View?) {
        if (child?.parent != null) {
            (child.parent as ViewGroup).removeView(child)
        }
        if (child?.layoutParams is FrameLayout.LayoutParams) {
            (child.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
        if (child != null && indexOfChild(child) == -1) {
            super.addView(child)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The default timeout is 30,000. Each call creates a new placement ad from the current fields,
     * so set them first. If no activity is found, the method returns without calling onCompleted.
     */
    fun loadAd(
        timeout: Long = 30 * 1000L,
        onCompleted: (Any?) -> Unit = {}
    ) {
        val activity = context.findActivity()
            ?: PluginHost.mainActivity
            ?: PluginHost.currentActivity
            ?: return

        HakiAdManager.createPlacementAd(placementId, adType, enable, network, unitId, frequency)
            .requestWithDefaults(activity, AdRequest2(this, timeout, null), onCompleted)
    }

    fun applyNativeStyles() {
        // Each style field is applied only when it is non-null and its view exists, so calling
        // this before a native layout is attached does nothing.
        findViewById<CardView>(R.id.haki_ad_native_card)?.let {
            nativeCardBackgroundColor?.let(it::setCardBackgroundColor)
            nativeCardRadius?.let(it::setRadius)
            // A 1dp rounded stroke is layered over the card's background, or over a fill in its
            // card color when there is none. The corners use the card radius as it stands after
            // the setRadius line above.
            nativeCardBorderColor?.let { stroke ->
                val background = it.background ?: ColorDrawable(it.cardBackgroundColor.defaultColor)
                it.background = LayerDrawable(arrayOf(background, ShapeDrawable( RoundRectShape(FloatArray(8) { _ -> it.radius }, null, null) ).apply {
                    paint.color = stroke
                    paint.style = android.graphics.Paint.Style.STROKE
                    // On a screen with density 2.0 the stroke is 2px wide.
                    paint.strokeWidth = 1 * it.resources.displayMetrics.density
                }))
            }

        }
        findViewById<TextView>(R.id.haki_ad_native_title)?.let {
            nativeTitleColor?.let(it::setTextColor)
        }
        findViewById<TextView>(R.id.haki_ad_native_body)?.let {
            nativeBodyColor?.let(it::setTextColor)
        }
        findViewById<Button>(R.id.haki_ad_native_button)?.let {
            // The color goes in as a tint. A nativeButtonBackground drawable set two lines later
            // replaces the drawable, but the tint list stays.
            nativeButtonBackgroundColor?.let { bc -> it.backgroundTintList = ColorStateList.valueOf(bc) }
            nativeButtonTextColor?.let(it::setTextColor)
            nativeButtonBackground?.let(it::setBackground)
        }
    }

    /**
     * After detach adView is null, so a reattached view shows no ad until attachView or loadAd
     * runs again.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (adView as? AdView)?.let {
            // The AdView gets a fresh AdmobListener before it is destroyed.
            it.setAdListener(AdmobListener())
            it.destroy()
        }
        adView = null
        frequencyJob?.cancel()
        frequencyJob = null
    }

    /**
     * Only an AdMob AdView is paused or resumed; other ad views are left alone.
     */
    final override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            (adView as? AdView)?.resume()
        } else {
            (adView as? AdView)?.pause()
        }
    }

    final override fun toString(): String = "HakiAdView(children=${children.joinToString()})"

}
