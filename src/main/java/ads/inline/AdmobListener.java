/*
 * AdMob AdListener subclass that overrides none of the parent's callbacks.
 */
package ads.inline;

import com.google.android.gms.ads.AdListener;

public final class AdmobListener extends AdListener {
}
