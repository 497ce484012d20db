/*
 * Carries the settings for one ad load: the target view, a timeout in milliseconds, a fallback
 * provider, extras and a dialog mode, plus native ad options in which video starts muted. The mask
 * constructor fills each field whose bit is set with a default, and the other two constructors are
 * shortcuts over it. Equality, hash and text cover only adView, timeout, fallback, extras and
 * dialog.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import elnobex.DebugMenuAction;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Map;

import app.crash.HakiConfig;

import kotlin.jvm.functions.Function1;

/**
 * Model request().
 *
 * @property timeout Thời gian timeout.
 * @property extras Cấu hình khác riêng biệt.
 */
public final class AdRequest2 {

    public final HakiAdView adView;
    public long timeout;
    public AdProvider fallback;
    public final Map extras;
    public DialogMode dialog;

    public final NativeAdOptions options;
    public Function1 builder;
    public boolean isLoading;

    public AdRequest2() {
        // Mask 31 sets all five bits, so every field takes its default: no view, the configured
        // timeout, no fallback, empty extras and DefaultDialog.
        this(null, 0L, null, null, 31);
    }

    public AdRequest2(HakiAdView adView, long timeout, AdProvider fallback) {
        // Mask 24 is 8 plus 16: view, timeout and fallback come from the arguments, while extras
        // and dialog take defaults, which replaces the null dialog passed here.
        this(adView, timeout, fallback, null, 24);
    }

    // Bits of mask: 1 adView, 2 timeout, 4 fallback, 8 extras, 16 dialog take their defaults
    public AdRequest2(HakiAdView adView, long timeout, AdProvider fallback, DialogMode dialog, int mask) {
        // extras has no parameter: it is always the empty map.
        Map extras = java.util.Collections.emptyMap();
        if ((mask & 1) != 0) {
            adView = null;
        }
        if ((mask & 2) != 0) {
            // haki_timeout is in seconds; the request's timeout is in milliseconds.
            timeout = HakiConfig.INSTANCE.getTimeout() * 1000L;
        }
        if ((mask & 4) != 0) {
            fallback = null;
        }
        if ((mask & 8) != 0) {
            extras = java.util.Collections.emptyMap();
        }
        if ((mask & 16) != 0) {
            dialog = DefaultDialog.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The dialog must be non-null by here, so a null dialog passed without bit 16 fails this
        // check.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.adView = adView;
        this.timeout = timeout;
        this.fallback = fallback;
        this.extras = extras;
        this.dialog = dialog;
        // The native options are built again for each request and take no part in equals or
        // hashCode.
        NativeAdOptions nativeOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).setAdChoicesPlacement(1).build();
        Intrinsics.checkNotNullExpressionValue(nativeOptions, "build(...)");
        this.options = nativeOptions;
        this.builder = new DebugMenuAction(1);
    }

    @Override
    public String toString() {
        return "AdRequest(adView=" + this.adView + ", timeout=" + this.timeout + ", fallback=" + this.fallback + ", extras=" + this.extras + ", dialog=" + this.dialog + ")";
    }

    @Override
    public int hashCode() {
        int result = this.adView == null ? 0 : this.adView.hashCode();
        // A 31-multiplier fold over the same five fields that equals compares, so equal requests
        // hash alike; a null view or fallback counts as 0.
        result = result * 31 + Long.hashCode(this.timeout);
        result = result * 31 + (this.fallback == null ? 0 : this.fallback.hashCode());
        result = result * 31 + this.extras.hashCode();
        result = result * 31 + this.dialog.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdRequest2)) return false;
        AdRequest2 request = (AdRequest2) other;
        if (!Intrinsics.areEqual(this.adView, request.adView)) return false;
        if (this.timeout != request.timeout) return false;
        if (!Intrinsics.areEqual(this.fallback, request.fallback)) return false;
        if (!Intrinsics.areEqual(this.extras, request.extras)) return false;
        if (!Intrinsics.areEqual(this.dialog, request.dialog)) return false;
        return true;
    }
}
