/*
 * Marker interface that names a subtype of AdProvider2 and adds no members of its own.
 */
package ads.inline;

public interface AdNetworkProvider extends AdProvider2 {
}
