/*
 * Marker interface that names a subtype of BannerAdProvider and adds no members of its own.
 */
package ads.inline;

public interface AdProvider2 extends BannerAdProvider {
}
