// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdActivity): the activity the SDK shows
// fullscreen ads in; the app only tests for it.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * An empty activity here, unlike the SDK's.
 */
public class AdActivity extends Activity {
}
