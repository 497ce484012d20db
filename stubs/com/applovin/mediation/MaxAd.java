// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();

    MaxNativeAd getNativeAd();
}
