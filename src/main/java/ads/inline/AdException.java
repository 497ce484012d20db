/*
 * Abstract checked exception base that AdmobError and ApplovinError extend; it only forwards its
 * message to Exception.
 */
package ads.inline;

public abstract class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
