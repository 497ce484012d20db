/*
 * Singleton reader that turns the next JSON value into a PointF, scaled by the given factor. Token
 * codes 1 and 3 are both handled by q_2.b. Code 7 builds the point from numbers read with k(),
 * multiplying each coordinate by scale, and then skips the remaining values.
 */
package x3;

import android.graphics.PointF;

public final class x_2 implements j0_2 {
    public static final x_2 a = new x_2();

    @Override
    public final Object a(y3.a_2 jsonReader, float scale) throws df.b_2 {
        PointF point;
        int v = jsonReader.v();
        if (v == 1) {
            point = q_2.b(jsonReader, scale);
        } else if (v == 3) {
            point = q_2.b(jsonReader, scale);
        } else if (v == 7) {
            // a bare number is used for both coordinates; anything after it is skipped
            point = new PointF(((float) jsonReader.k()) * scale, ((float) jsonReader.k()) * scale);
            while (jsonReader.i()) {
                jsonReader.m0();
            }
        } else {
            // Any other token code fails with IllegalArgumentException, and the message names the
            // token through v3.e_2.r.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(v3.e_2.r(v)));
        }
        return point;
    }
}
