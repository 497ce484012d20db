/*
 * Receives the outcome of an AdMob rewarded-ad load and writes it into the AdSession that
 * RewardedProvider.loadAd created, then notifies the listener. A failure stores NETWORK_NO_FILL
 * for the no-fill code, or NETWORK_LOAD_FAILED for any other code, together with an AdmobError. A
 * success sets loaded and keeps the RewardedAd as the session's source. The listener's onDismissed
 * is called with the same session on both paths, so code reading the session must check its fields
 * to learn which outcome happened.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.inline.AdSession;
import ads.inline.AdShowError;
import ads.inline.AdmobError;
import ads.inline.CompositeVisitor;
import ads.inline.SessionListener;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdSession session;
    public final SessionListener listener;

    public RewardedLoadCallback(CompositeVisitor compositeVisitor, AdSession adSession) {
        this.listener = compositeVisitor;
        this.session = adSession;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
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
        // This runs after the reason and error are stored, so the listener can read them from the
        // session.
        this.listener.onDismissed(adSession);
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdSession adSession = this.session;
        adSession.loaded = true;
        // RewardedProvider.show looks for this RewardedAd in source, and without it nothing is
        // shown.
        adSession.source = ad;
        AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            loadedAdapterResponseInfo.getAdSourceName();
        }
        ad.getResponseInfo();
        this.listener.onDismissed(adSession);
    }
}
