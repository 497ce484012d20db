/*
 * Checked ad error that wraps an AppLovin MaxError together with a message and is compared by
 * value.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.mediation.MaxError;

public final class ApplovinError extends AdException {
    public final MaxError error;
    public final String message;

    /**
     * Both arguments must be non-null, so equals, hashCode and toString can use both fields
     * without null checks.
     */
    public ApplovinError(String message, MaxError error) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        this.message = message;
        this.error = error;
    }

    /**
     * Two instances are equal when both the message and the MaxError are equal; identity and stack
     * trace do not matter.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplovinError)) {
            return false;
        }
        ApplovinError applovinError = (ApplovinError) obj;
        return Intrinsics.areEqual(this.message, applovinError.message) && Intrinsics.areEqual(this.error, applovinError.error);
    }

    public final String getMessage() {
        return this.message;
    }

    public final int hashCode() {
        return this.error.hashCode() + (this.message.hashCode() * 31);
    }

    /**
     * Prints the whole MaxError through its own toString.
     */
    public final String toString() {
        return "ApplovinError(message=" + this.message + ", error=" + this.error + ")";
    }
}
