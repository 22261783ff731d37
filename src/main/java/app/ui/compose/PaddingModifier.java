/*
 * In k, left and right, then top and bottom, each go through measureScope.S and are summed; the
 * negated sums go to G4.B_2.T with the incoming constraints before measurable.l, and the sums are
 * added to placeable.b and placeable.c for measureScope.u.
 */
package app.ui.compose;

public final class PaddingModifier extends androidx.compose.ui.Modifier.Node implements z0.w_2 {
    public float bottom;
    public float left;
    public float right;
    public float top;
    public boolean directional;

    @Override
    public final x0.D_2 k(z0.M_2 measureScope, x0.B_2 measurable, long constraints) {
        int px = measureScope.S(this.left) + measureScope.S(this.right);
        int px2 = measureScope.S(this.top) + measureScope.S(this.bottom);
        final x0.I_2 placeable = measurable.l(G4.B_2.T(-px, -px2, constraints));
        return measureScope.u(G4.B_2.s(placeable.b + px, constraints), G4.B_2.r(placeable.c + px2, constraints), kotlin.collections.MapsKt.emptyMap(), new SwitchLambda(this, placeable, measureScope, 0));
    }
}
