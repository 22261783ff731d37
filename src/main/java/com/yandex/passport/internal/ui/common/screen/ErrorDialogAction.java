/*
 * Replays a call to ErrorScreen.Content with the captured throwable, two flags and dismiss
 * callback whenever Compose restarts it. The stored changed mask gets its lowest bit set and
 * passes through updateChangedFlags, forcing the call. The defaults mask is forwarded unchanged.
 */
package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the error screen composable with the captured arguments on recomposition.
public final class ErrorDialogAction implements Function2 {
    public final boolean $cancelable;
    public final Throwable $cause;
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final Function0 $onDismiss;

    /**
     * The two booleans are positional, enabled before cancelable; passing them the other way round
     * compiles silently.
     */
    public ErrorDialogAction(Throwable cause, boolean enabled, boolean cancelable, Function0 onDismiss, int changed, int defaults) {
        this.$cause = cause;
        this.$enabled = enabled;
        this.$cancelable = cancelable;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onDismiss = this.$onDismiss;
        int defaults = this.$$default;
        ErrorScreen.Content(this.$cause, this.$enabled, this.$cancelable, onDismiss, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
