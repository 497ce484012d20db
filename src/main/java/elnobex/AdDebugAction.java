/*
 * Opens an ad SDK's debug screen for the stored context. The kind fixed at construction picks the
 * SDK, and invoke returns Unit so the object can serve as a Kotlin Function0 menu action.
 */
package elnobex;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDebugAction implements Function0<Object> {
    public final Context context;
    public final int kind;

    public AdDebugAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 reaches the AppLovin mediation debugger. Every other value, including the 2
        // that DebugMenuAction passes for AdMob, opens the Mobile Ads inspector.
        switch (this.kind) {
            case 1:
                AppLovinSdk.getInstance(this.context).showMediationDebugger();
                break;
            default:
                MobileAds.openAdInspector(this.context, error -> { });
                break;
        }
        return Unit.INSTANCE;
    }
}
