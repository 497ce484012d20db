/*
 * EmptyAd subtype that carries only a message, passed through the two-argument constructor.
 */
package ads.inline;

public final class LoadTimeoutError extends EmptyAd {
    public LoadTimeoutError(String message) {
        super(message, 0);
    }
}
