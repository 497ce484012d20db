/*
 * Loads and shows AdMob rewarded ads, reporting network ADMOB and type REWARDED. loadAd creates an
 * AdSession for the request and leaves RewardedLoadCallback to store the loaded RewardedAd on it.
 * show takes that session, attaches content and paid-event callbacks, and displays the ad with a
 * RewardCallback as the reward listener. load must come before show, because show acts only on a
 * session whose source is a RewardedAd.
 */
package app.ads;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;
import com.android.haki.system.AppContext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.inline.AdRequest2;
import ads.inline.AdSession;
import ads.inline.CompositeVisitor;
import ads.inline.FullscreenAdBase;
import ads.inline.RevenueListener;
import ads.inline.RewardedAdProvider;

import elnobex.HakiApplication;

import rewards.RewardCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedProvider extends FullscreenAdBase implements RewardedAdProvider {
    public static final int STABILITY = 0;

    public RewardedProvider(String name) {
        super(name);
    }

    /**
     * Each load builds a new session tied to this provider and the listener. It also builds a
     * default AdMob request that is loaded with the Application context and this provider's unit
     * id.
     */
    @Override
    public final void loadAd(AdRequest2 config, CompositeVisitor compositeVisitor) {
        Intrinsics.checkNotNullParameter(config, "request");
        AdSession adSession = new AdSession(this, compositeVisitor);
        adSession.adRequest = config;
        android.app.Application context = AppContext.application();
        AdRequest request = new AdRequest.Builder().build();
        RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(compositeVisitor, adSession);
        RewardedAd.load(context, getUnitId(), request, rewardedLoadCallback);
    }

    /**
     * A session without a RewardedAd source is skipped without error. The RewardCallback is given
     * the session, so reward events reach the same session that is being shown.
     */
    @Override
    public final void show(Activity activity, AdSession adSession) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Object source = adSession.source;
        RewardedAd rewardedAd = null;
        if (source instanceof RewardedAd) {
            rewardedAd = (RewardedAd) source;
        }
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new CheckBoxBinding(this, adSession));
            rewardedAd.setOnPaidEventListener(new RevenueListener(adSession));
            rewardedAd.show(activity, new RewardCallback(adSession, 4));
        }
    }

    @Override
    public final Network getNetwork() {
        return Network.ADMOB;
    }

    @Override
    public final AdType type() {
        return AdType.REWARDED;
    }
}
