/*
 * Marker interface that names a subtype of AdLoader and declares no members of its own.
 */
package ads.inline;

public interface AdSource extends AdLoader {
}
