/*
 * Marker subtype of AdProvider with no members of its own; NativeAdProvider extends it.
 */
package ads.inline;

public interface BannerAdProvider extends AdProvider {
}
