/*
 * Turns an animation progress value into a shimmer value, choosing the conversion by kind. Kinds 0
 * and 2 pass the progress to a function source and cast its result to an Integer or a Shader. Kind
 * 1 casts a function's result to a Matrix. Any other kind builds a horizontal translation from the
 * layout's shimmer width.
 */
package app.loading;

import android.graphics.Matrix;
import android.graphics.Shader;

import com.android.haki.view.ShimmerLayout;

import kotlin.jvm.functions.Function1;

public final class ShimmerValueProvider implements ShimmerValueSource {
    public final int kind;
    public final Object source;
    public ShimmerValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    public final Matrix toMatrix(float progress) {
        if (this.kind != 1) {
            Matrix matrix = new Matrix();
            // Maps progress 0..1 to -width..+width. For example, 0 gives -width, 0.5 gives 0 and 1
            // gives +width, so the shimmer sweeps fully across.
            matrix.setTranslate((((progress * 2.0f) - 1.0f) * ((ShimmerLayout) this.source).shimmerWidth), 0.0f);
            return matrix;
        }
        return (Matrix) ((Function1) this.source).invoke(Float.valueOf(progress));
    }
    @Override
    public final Object getValue(float progress) {
        switch (this.kind) {
            case 0:
                return (Integer) ((Function1) this.source).invoke(Float.valueOf(progress));
            case 1:
                return toMatrix(progress);
            case 2:
                return (Shader) ((Function1) this.source).invoke(Float.valueOf(progress));
            default:
                return toMatrix(progress);
        }
    }
}
