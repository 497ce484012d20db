/*
 * Marker interface that names a subtype of AdProvider2 and declares no members of its own.
 */
package ads.inline;

public interface AdSourceProvider extends AdProvider2 {
}
