/*
 * Re-invokes webCardScreen with the component and three callbacks captured at construction, so
 * that scope can be recomposed later with the same inputs.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for the web card screen.
public final class WebCardContentLambda implements Function2 {
    public final Function1 onClick;
    public final Function1 onRetry;
    /**
     * Changed mask of the original call; invoke forwards it after setting bit 0.
     */
    public final int flags;
    public final Function0 onBack;
    public final WebCardComponent component;
    /**
     * Every mode value takes the same path in invoke.
     */
    public final int mode;

    public WebCardContentLambda(final WebCardComponent component, final Function0 onBack, final Function1 onClick, final Function1 onRetry, final int flags, final int mode) {
        this.mode = mode;
        this.component = component;
        this.onBack = onBack;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer lambda = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Setting bit 0 before updateChangedFlags means, for example, that flags 6 becomes
                // 7 and flags 0 becomes 1.
                final int t0 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                WebCardScreenKt.webCardScreen(this.component, this.onBack, this.onClick, this.onRetry, lambda, t0);
                return unit;
            case 1:
                final int t3 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                WebCardScreenKt.webCardScreen(this.component, this.onBack, this.onClick, this.onRetry, lambda, t3);
                return unit;
            default:
                final int t2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                WebCardScreenKt.webCardScreen(this.component, this.onBack, this.onClick, this.onRetry, lambda, t2);
                return unit;
        }
    }
}
