/*
 * Checked ad error that wraps an AdMob AdError together with a message and is compared by value.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdError;

public final class AdmobError extends AdException {
    public final AdError error;
    public final String message;

    /**
     * Only the AdError is checked for null; the message goes to Exception and is also kept in its
     * own field.
     */
    public AdmobError(String message, AdError adError) {
        super(message);
        Intrinsics.checkNotNullParameter(adError, "error");
        this.message = message;
        this.error = adError;
    }

    /**
     * Two instances are equal when both the message and the AdError are equal; the stack trace
     * does not count.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdmobError)) {
            return false;
        }
        AdmobError admobError = (AdmobError) obj;
        return Intrinsics.areEqual(this.message, admobError.message) && Intrinsics.areEqual(this.error, admobError.error);
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Combines the hashes as 31 × message hash + error hash, using the same fields that equals
     * compares.
     */
    public int hashCode() {
        return this.error.hashCode() + (this.message.hashCode() * 31);
    }

    /**
     * Prints the AdError's code and cause rather than the whole AdError.
     */
    public String toString() {
        String str = this.message;
        AdError adError = this.error;
        return "AdmobError(message='" + str + "', code=" + adError.getCode() + ", cause=" + adError.getCause() + ")";
    }
}
