/*
 * Two composable helpers. a provides a color and a merged text style to its content and can skip
 * that work when nothing changed. b reads the Context composition local and looks up a string
 * resource.
 */
package M;

import H0.C_2;

import L.y0_2;

import O.k0_2;
import O.m0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class r_2 {
    public static final H0.q_2 a = new H0.q_2(new H0.p_2());

    public static final void a(long color, C_2 style, W.a_2 content, O.p_2 composer, int i) {
        composer.R(-716124955);
        int dirty;
        // Each parameter whose two bits in i are clear is checked on the composer: a true result
        // sets 4, 32 or 256, and a false one sets 2, 16 or 128.
        if ((i & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.f(style) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // 147 masks the low bit plus the three unchanged flags. With i = 0 and every check false,
        // dirty is 146, so skipping is possible. If only the color check is true, dirty is 148 and
        // 148 & 147 = 144, so the providers are built.
        if ((dirty & 147) == 146 && composer.x()) {
            composer.K();
        } else {
            k0_2[] providers = new k0_2[2];
            O.x_2 styleLocal = y0_2.a;
            // The incoming style is combined through c with the style already provided, not used
            // alone.
            C_2 mergedStyle = ((C_2) composer.k(styleLocal)).c(style);
            providers[0] = L.q_2.a.a(new h0.s_2(color));
            providers[1] = styleLocal.a(mergedStyle);
            // The shift moves content's flags into the slot for the callee's second parameter. For
            // example, dirty 148 gives 148 >> 3 = 18, masked to 16, then 16 | 8 = 24.
            O.d_2.b(providers, content, composer, (dirty >> 3) & 112 | 8);
        }
        m0_2 scope = composer.r();
        if (scope != null) {
            // A_2 captures the original i rather than dirty, together with the three arguments.
            scope.d = new A_2(color, style, content, i);
        }
    }

    public static final String b(int i, O.p_2 composer) {
        composer.k(AndroidCompositionLocals_androidKt.a);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        // getString throws Resources.NotFoundException when i is not a valid string resource id.
        return context.getResources().getString(i);
    }
}
