// Stand-in for the UMP consent SDK (com.google.android.ump.ConsentForm).
package com.google.android.ump;

/**
 * Unlike UMP's ConsentForm, this stub declares no show method.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
