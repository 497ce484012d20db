/*
 * EmptyAd subtype that carries only a message, passed through the two-argument constructor.
 */
package ads.inline;

public final class NoNetworkError extends EmptyAd {
    public NoNetworkError(String message) {
        super(message, 0);
    }
}
