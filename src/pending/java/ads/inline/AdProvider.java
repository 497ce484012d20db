package ads.inline;

import android.content.Context;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import ff.b_2;

/**
 * Common contract for every provider: type, network and placement, plus load and destroy.
 */
public interface AdProvider {
    // Core properties
    AdType type();

    Network getNetwork();

    String getPlacementId();

    // Lifecycle methods
    void load(Context context, AdRequest2 request, SessionListener listener, b_2 sessionCreator);

    void destroy();
}
