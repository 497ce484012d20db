/*
 * Lists the ad networks; their order is the XML network index HakiAdView reads, 0 for ADMOB and 1
 * for APPLOVIN.
 */
package com.android.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class Network(val value: String) {
    ADMOB("admob"),
    APPLOVIN("applovin");

    companion object
}
