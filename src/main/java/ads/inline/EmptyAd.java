/*
 * Serves both as an exception and as an ad loader that completes at once with no real ad. load
 * builds an AdSession owned by this object and gives it a hidden AdView2 when a context is
 * present. It then drives the listener through dismissed, failed, load success and ready in that
 * order, all on the calling thread, before calling onCompleted. The error subclasses reuse it
 * through the two-argument constructor.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EmptyAd extends Exception implements AdLoader, BannerAdProvider {
    public EmptyAd() {
        this("Empty Ad");
    }

    @Override
    public final void load(Context context, AdRequest2 request, SessionListener listener, Function1<? super AdSession, Unit> onCompleted) {
        AdView2 adView;
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onCompleted, "onCompleted");
        AdSession adSession = new AdSession(this, listener);
        adSession.source = this;
        adSession.adRequest = request;
        // A null context leaves the session with a null view. Otherwise the view starts GONE, and
        // AdView2 turns it VISIBLE only when a child is added.
        if (context != null) {
            adView = new AdView2(context, null, 0);
            adView.setVisibility(View.GONE);
        } else {
            adView = null;
        }
        adSession.view = adView;
        // For a CompositeVisitor listener, this order fires onFirstCallback, then
        // onCompleteCallback, then onStartCallback.
        listener.onDismissed(adSession);
        listener.onFailed(adSession);
        listener.onLoadSuccess(adSession);
        listener.onReady(adSession);
        onCompleted.invoke(adSession);
    }

    @Override
    public AdType type() {
        return AdType.EMPTY;
    }

    @Override
    public String getPlacementId() {
        return "";
    }

    @Override
    public final Network getNetwork() {
        return com.bumptech.glide.AdEventHelper.mediationNetwork();
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public final void destroy() {
    }

    public EmptyAd(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Skips the null check on message and ignores the int; LoadTimeoutError, NoFillError and
     * NoNetworkError call this constructor.
     */
    public EmptyAd(String message, int i) {
        super(message);
    }
}
