/*
 * In k, the four float bounds become int limits for the child and, unless enforceConstraints is
 * set, are merged bound by bound with the incoming constraints. A field for which S0.e_2.a(field,
 * Float.NaN) is true sets no limit: Integer.MAX_VALUE for a max, 0 for a min. The child gets the
 * result through measurable.l, and its placeable.b and placeable.c are reported unchanged.
 */
package app.ui.compose;

public final class SizeModifier extends androidx.compose.ui.Modifier.Node implements z0.w_2 {
    public boolean enforceConstraints;
    public float maxHeight;
    public float maxWidth;
    public float minHeight;
    public float minWidth;

    @Override
    public final x0.D_2 k(z0.M_2 measureScope, x0.B_2 measurable, long constraints) {
        int maxW;
        int minW;
        int maxH;
        int minH;
        // A set maximum goes through measureScope.S and is raised to 0 if negative.
        if (!S0.e_2.a(this.maxWidth, Float.NaN)) {
            maxW = measureScope.S(this.maxWidth);
            if (maxW < 0) {
                maxW = 0;
            }
        } else {
            maxW = Integer.MAX_VALUE;
        }
        if (!S0.e_2.a(this.maxHeight, Float.NaN)) {
            maxH = measureScope.S(this.maxHeight);
            if (maxH < 0) {
                maxH = 0;
            }
        } else {
            maxH = Integer.MAX_VALUE;
        }
        // The minimum is first capped at maxW, then raised to 0; a result of Integer.MAX_VALUE,
        // possible only when maxW is Integer.MAX_VALUE, falls back to 0. Example: minWidth
        // converting to 300 with maxW 200 gives 200.
        if (!S0.e_2.a(this.minWidth, Float.NaN)) {
            minW = measureScope.S(this.minWidth);
            if (minW > maxW) {
                minW = maxW;
            }
            if (minW < 0) {
                minW = 0;
            }
            if (minW == Integer.MAX_VALUE) {
                minW = 0;
            }
        } else {
            minW = 0;
        }
        if (!S0.e_2.a(this.minHeight, Float.NaN)) {
            minH = measureScope.S(this.minHeight);
            if (minH > maxH) {
                minH = maxH;
            }
            if (minH < 0) {
                minH = 0;
            }
            if (minH == Integer.MAX_VALUE) {
                minH = 0;
            }
        } else {
            minH = 0;
        }
        long childConstraints = G4.B_2.a(minW, maxW, minH, maxH);
        // Each of the four values read from childConstraints is coerced into the incoming range:
        // the j and h values between the incoming j and h, the i and g values between the incoming
        // i and g.
        if (this.enforceConstraints) {
            childConstraints = G4.B_2.a(kotlin.ranges.RangesKt.coerceIn(S0.a_2.j(childConstraints), S0.a_2.j(constraints), S0.a_2.h(constraints)), kotlin.ranges.RangesKt.coerceIn(S0.a_2.h(childConstraints), S0.a_2.j(constraints), S0.a_2.h(constraints)), kotlin.ranges.RangesKt.coerceIn(S0.a_2.i(childConstraints), S0.a_2.i(constraints), S0.a_2.g(constraints)), kotlin.ranges.RangesKt.coerceIn(S0.a_2.g(childConstraints), S0.a_2.i(constraints), S0.a_2.g(constraints)));
        } else {
            // A set field keeps its own bound, while an unset one takes the incoming bound, kept
            // from crossing the opposite child bound. Example: minWidth unset, incoming j 500 and
            // child h 300 give minWidthPx 300.
            int minWidthPx;
            if (!S0.e_2.a(this.minWidth, Float.NaN)) {
                minWidthPx = S0.a_2.j(childConstraints);
            } else {
                minWidthPx = S0.a_2.j(constraints);
                int maxWidthBound = S0.a_2.h(childConstraints);
                if (minWidthPx > maxWidthBound) {
                    minWidthPx = maxWidthBound;
                }
            }
            int maxWidthPx;
            if (!S0.e_2.a(this.maxWidth, Float.NaN)) {
                maxWidthPx = S0.a_2.h(childConstraints);
            } else {
                maxWidthPx = S0.a_2.h(constraints);
                int minWidthBound = S0.a_2.j(childConstraints);
                if (maxWidthPx < minWidthBound) {
                    maxWidthPx = minWidthBound;
                }
            }
            int minHeightPx;
            if (!S0.e_2.a(this.minHeight, Float.NaN)) {
                minHeightPx = S0.a_2.i(childConstraints);
            } else {
                minHeightPx = S0.a_2.i(constraints);
                int maxHeightBound = S0.a_2.g(childConstraints);
                if (minHeightPx > maxHeightBound) {
                    minHeightPx = maxHeightBound;
                }
            }
            int maxHeightPx;
            if (!S0.e_2.a(this.maxHeight, Float.NaN)) {
                maxHeightPx = S0.a_2.g(childConstraints);
            } else {
                maxHeightPx = S0.a_2.g(constraints);
                int minHeightBound = S0.a_2.i(childConstraints);
                if (maxHeightPx < minHeightBound) {
                    maxHeightPx = minHeightBound;
                }
            }
            childConstraints = G4.B_2.a(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
        }
        final x0.I_2 placeable = measurable.l(childConstraints);
        return measureScope.u(placeable.b, placeable.c, kotlin.collections.MapsKt.emptyMap(), new PlaceBlock(placeable, 1));
    }
}
