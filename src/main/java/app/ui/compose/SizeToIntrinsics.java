/*
 * In k, width replaces the incoming j value only when S0.e_2.a(width, Float.NaN) is false and that
 * j value is 0; height does the same with the i value. The h and g values pass through unchanged,
 * and placeable.b and placeable.c are reported as they are.
 */
package app.ui.compose;

public final class SizeToIntrinsics extends androidx.compose.ui.Modifier.Node implements z0.w_2 {
    public float height;
    public float width;

    @Override
    public final x0.D_2 k(z0.M_2 measureScope, x0.B_2 measurable, long constraints) {
        boolean useWidth;
        int px;
        int px2;
        boolean widthUnset = S0.e_2.a(this.width, Float.NaN);
        if (!widthUnset && S0.a_2.j(constraints) == 0) {
            useWidth = true;
        } else {
            useWidth = false;
        }
        // The converted width is capped at the incoming h value and raised to 0. Example: h 200
        // and width converting to 250 give px 200.
        if (useWidth) {
            px = measureScope.S(this.width);
            int maxWidthPx = S0.a_2.h(constraints);
            if (px > maxWidthPx) {
                px = maxWidthPx;
            }
            if (px < 0) {
                px = 0;
            }
        } else {
            px = S0.a_2.j(constraints);
        }
        int maxWidthPx2 = S0.a_2.h(constraints);
        if (!S0.e_2.a(this.height, Float.NaN) && S0.a_2.i(constraints) == 0) {
            px2 = measureScope.S(this.height);
            int maxHeightPx = S0.a_2.g(constraints);
            if (px2 > maxHeightPx) {
                px2 = maxHeightPx;
            }
            if (px2 < 0) {
                px2 = 0;
            }
        } else {
            px2 = S0.a_2.i(constraints);
        }
        final x0.I_2 placeable = measurable.l(G4.B_2.a(px, maxWidthPx2, px2, S0.a_2.g(constraints)));
        return measureScope.u(placeable.b, placeable.c, kotlin.collections.MapsKt.emptyMap(), new PlaceBlock(placeable, 2));
    }
}
