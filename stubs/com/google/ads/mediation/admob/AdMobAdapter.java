// Stand-in for Google Mobile Ads (com.google.ads.mediation.admob.AdMobAdapter): the key under which
// AdMob's own network extras (such as "collapsible") are given to a request.
package com.google.ads.mediation.admob;

/**
 * Has no members, unlike the real adapter class.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
