/*
 * In k, the sides come from a PaddingValues, with start and end looked up for measureScope's
 * layout direction; all four are checked before anything is measured, then summed through
 * measureScope.S, negated for G4.B_2.T, and added back to placeable.b and placeable.c.
 */
package app.ui.compose;

public final class PaddingNode extends androidx.compose.ui.Modifier.Node implements z0.w_2 {
    public PaddingValues padding;

    @Override
    public final x0.D_2 k(z0.M_2 measureScope, x0.B_2 measurable, long constraints) {
        boolean valid;
        float start = this.padding.start(measureScope.getLayoutDirection());
        float f = 0;
        // Float.compare orders -0.0f below 0 and NaN above it, so a side of -0.0f throws while NaN
        // passes.
        if (Float.compare(start, f) < 0 || Float.compare(this.padding.top, f) < 0 || Float.compare(this.padding.end(measureScope.getLayoutDirection()), f) < 0 || Float.compare(this.padding.bottom, f) < 0) {
            valid = false;
        } else {
            valid = true;
        }
        if (valid) {
            int px = measureScope.S(this.padding.start(measureScope.getLayoutDirection())) + measureScope.S(this.padding.end(measureScope.getLayoutDirection()));
            int px2 = measureScope.S(this.padding.top) + measureScope.S(this.padding.bottom);
            final x0.I_2 placeable = measurable.l(G4.B_2.T(-px, -px2, constraints));
            return measureScope.u(G4.B_2.s(placeable.b + px, constraints), G4.B_2.r(placeable.c + px2, constraints), kotlin.collections.MapsKt.emptyMap(), new SwitchLambda(placeable, measureScope, this));
        }
        throw new IllegalArgumentException("Padding must be non-negative");
    }
}
