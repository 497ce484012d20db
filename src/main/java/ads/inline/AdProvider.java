package ads.inline;

import android.content.Context;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Common contract for every provider: type, network and placement, plus load and destroy.
 */
public interface AdProvider {
    // Core properties
    AdType type();

    Network getNetwork();

    String getPlacementId();

    // Lifecycle methods
    // load shows an ad (from the pool, or loaded now) and calls sessionCreator once with the session.
    void load(Context context, AdRequest2 request, SessionListener listener, Function1<? super AdSession, Unit> sessionCreator);

    // destroy preloads: it refills the pool of loaded ads.
    void destroy();
}
