package com.yandex.passport.internal.ui.common.screen;

import a0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the error screen composable with the captured arguments on recomposition.
public final class ErrorScreenAction implements Function2 {
    public final String $extra;
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final l_2 $modifier;
    public final String $title;

    /**
     * Title and extra follow the modifier here and in the call below; swapping them swaps the
     * texts.
     */
    public ErrorScreenAction(boolean enabled, Function0 onClick, l_2 modifier, String title, String extra, int changed, int defaults) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$title = title;
        this.$extra = extra;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.p_2 composer = (O.p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured flags is set; the result is recomputed on each call.
        int updatedChanged = O.d_2.T(this.$$changed | 1);
        boolean enabled = this.$enabled;
        Function0 onClick = this.$onClick;
        l_2 modifier = this.$modifier;
        String title = this.$title;
        String extra = this.$extra;
        // The argument order must match ErrorWithCancel: enabled, onClick, modifier, title, extra.
        ErrorScreens.ErrorWithCancel(enabled, onClick, modifier, title, extra, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
