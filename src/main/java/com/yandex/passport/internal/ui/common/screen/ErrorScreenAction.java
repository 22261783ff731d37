/*
 * Replays ErrorScreens.ErrorWithCancel with the captured enabled flag, click callback, modifier,
 * title and extra text each time Compose calls it back. Only the changed flags differ from what
 * was captured: the lowest bit is set to force the call, then updateChangedFlags adjusts the
 * result. The defaults mask passes through as stored.
 */
package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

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
    public final Modifier $modifier;
    public final String $title;

    /**
     * Title and extra are both strings in positional order, so swapping them at a call site
     * compiles unnoticed.
     */
    public ErrorScreenAction(boolean enabled, Function0 onClick, Modifier modifier, String title, String extra, int changed, int defaults) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean enabled = this.$enabled;
        Function0 onClick = this.$onClick;
        Modifier modifier = this.$modifier;
        String title = this.$title;
        String extra = this.$extra;
        ErrorScreens.ErrorWithCancel(enabled, onClick, modifier, title, extra, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
