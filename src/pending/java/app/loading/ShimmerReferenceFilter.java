/*
 * Predicate over weak references. It answers true when the referenced object matches the stored
 * shimmer layout by Equality.areEqual or the reference has been cleared. It answers false only for
 * a live reference to some other object.
 */
package app.loading;

import com.android.haki.view.ShimmerLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import functions.UnaryFunction;
import support.Equality;

public final class ShimmerReferenceFilter implements UnaryFunction {
    public final int kind;
    public final ShimmerLayout layout;
    public ShimmerReferenceFilter(ShimmerLayout shimmerLayout, int kind) {
        this.kind = kind;
        this.layout = shimmerLayout;
    }
    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        ShimmerLayout shimmerLayout = this.layout;
        switch (this.kind) {
            case 0:
                Reference reference = (WeakReference) obj;
                // Both kinds run identical logic. For example, a cleared reference yields true
                // because get() returns null, and a live reference to another layout yields false.
                if (!Equality.areEqual(reference.get(), shimmerLayout) && reference.get() != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                Reference reference2 = (WeakReference) obj;
                if (!Equality.areEqual(reference2.get(), shimmerLayout) && reference2.get() != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
