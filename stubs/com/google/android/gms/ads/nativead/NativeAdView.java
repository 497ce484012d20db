// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAdView): setNativeAd
// writes the ad's texts into the registered views and reports the impression and paid events.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Icon and media views (below) are dropped; the SDK registers them.
     */
    public void setIconView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // The SDK never writes texts into views; the app fills them.
        if (headlineView instanceof TextView) ((TextView) headlineView).setText(ad.getHeadline());
        if (bodyView instanceof TextView) ((TextView) bodyView).setText(ad.getBody());
        if (callToActionView instanceof TextView) ((TextView) callToActionView).setText(ad.getCallToAction());
        if (ad.onPaidEventListener != null) ad.onPaidEventListener.onPaidEvent(MobileAds.StandIn.paidValue());
    }
}
