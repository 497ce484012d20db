// Stand-in for Google Mobile Ads (com.google.android.gms.ads.OnAdInspectorClosedListener).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    /** error is null when the inspector closed normally (always, for the stand-in). */
    void onAdInspectorClosed(AdError error);
}
