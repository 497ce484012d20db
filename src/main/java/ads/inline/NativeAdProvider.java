/*
 * Marker subtype of BannerAdProvider with no members of its own.
 */
package ads.inline;

public interface NativeAdProvider extends BannerAdProvider {
}
