/*
 * Marker subtype of AdProvider with no members of its own.
 */
package ads.inline;

public interface AdLoader extends AdProvider {
}
