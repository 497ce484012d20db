/*
 * Marker subtype of AdLoader with no members of its own.
 */
package ads.inline;

public interface InterstitialAdProvider extends AdLoader {
}
