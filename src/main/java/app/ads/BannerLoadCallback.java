/*
 * Turns an AdMob load failure into state on the ad session, then notifies the session listener.
 * The no-fill error code maps to NETWORK_NO_FILL and any other code maps to NETWORK_LOAD_FAILED.
 * The message and the original error are kept on the session as an AdmobError.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import ads.inline.AdSession;
import ads.inline.AdShowError;
import ads.inline.AdmobError;
import ads.inline.CompositeVisitor;
import ads.inline.SessionListener;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCallback extends ColorChangeListener {
    public final AdSession session;
    public final SessionListener listener;

    /**
     * The session is both passed to the ColorChangeListener base and kept here, and the
     * CompositeVisitor serves as the listener.
     */
    public BannerLoadCallback(AdSession adSession, CompositeVisitor compositeVisitor) {
        super(adSession);
        this.session = adSession;
        this.listener = compositeVisitor;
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
        // onDismissed runs only after sourceFormat and error are set, so the listener sees the
        // failure details on the session.
        this.listener.onDismissed(adSession);
    }
}
