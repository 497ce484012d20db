/*
 * Receives the outcome of an AdMob interstitial load and records it on the AdSession that
 * InterstitialProvider.loadAd created, then tells the listener. On failure the session gets a
 * reason (no-fill or load-failed) and an AdmobError. On success it is marked loaded and keeps the
 * InterstitialAd as its source, which show reads later. Both paths end by calling the listener's
 * onDismissed with the same session, so only the session's fields tell the outcomes apart.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.inline.AdSession;
import ads.inline.AdShowError;
import ads.inline.AdmobError;
import ads.inline.CompositeVisitor;
import ads.inline.SessionListener;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdSession session;
    public final SessionListener listener;

    public InterstitialLoadCallback(CompositeVisitor compositeVisitor, AdSession adSession) {
        this.listener = compositeVisitor;
        this.session = adSession;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // For example, ERROR_CODE_NO_FILL yields NETWORK_NO_FILL, while any other code, such as a
        // network or internal error, yields NETWORK_LOAD_FAILED.
        AdShowError reason = adError.getCode() == AdRequest.ERROR_CODE_NO_FILL ? AdShowError.NETWORK_NO_FILL : AdShowError.NETWORK_LOAD_FAILED;
        AdSession adSession = this.session;
        adSession.sourceFormat = reason;
        String message = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        adSession.error = new AdmobError(message, adError);
        ResponseInfo responseInfo = adError.getResponseInfo();
        if (responseInfo != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                loadedAdapterResponseInfo.getAdSourceName();
            }
        }
        adError.getResponseInfo();
        this.listener.onDismissed(adSession);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdSession adSession = this.session;
        adSession.loaded = true;
        // Without this source, InterstitialProvider.show finds no InterstitialAd and shows
        // nothing.
        adSession.source = ad;
        AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            loadedAdapterResponseInfo.getAdSourceName();
        }
        ad.getResponseInfo();
        this.listener.onDismissed(adSession);
    }
}
