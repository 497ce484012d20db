// Stand-in for AppLovin MAX (com.applovin.sdk.AppLovinSdkConfiguration).
package com.applovin.sdk;

/**
 * Declares no methods, unlike the AppLovin interface.
 */
public interface AppLovinSdkConfiguration {
}
