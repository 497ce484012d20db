/*
 * Holds the mutable state of one ad load and show: the provider, request, view, revenue, error,
 * result and the loaded and shown flags. Loaders and listeners all receive the same instance and
 * read or write these public fields directly. The provider is required and the extras map starts
 * empty. Only the two-argument constructor sets a root listener.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.LinkedHashMap;

public final class AdSession {
    public AdRevenue ad;
    public boolean loaded;
    public SessionListener rootListener;

    public final AdProvider hakiAd;
    public boolean shown;
    public final LinkedHashMap extras;
    public Object result;
    public AdShowError sourceFormat;
    public AdRequest2 adRequest;
    public AdException error;
    public View view;
    public Object source;

    public AdSession(AdProvider adProvider) {
        Intrinsics.checkNotNullParameter(adProvider, "hakiAd");
        this.hakiAd = adProvider;
        this.extras = new LinkedHashMap();
    }

    public AdSession(AdProvider adProvider, SessionListener sessionListener) {
        this(adProvider);
        Intrinsics.checkNotNullParameter(sessionListener, "rootListener");
        this.rootListener = sessionListener;
    }

    /**
     * Does nothing while rootListener is null, as it is after the one-argument constructor.
     */
    public void onImpression() {
        if (rootListener != null) rootListener.onImpression(this);
    }
}
