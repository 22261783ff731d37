/*
 * Stores the arguments of RadioIcon.RadioButton and, on each callback, calls it with those values,
 * a forced and adjusted copy of the stored changed flags, and the stored defaults mask.
 */
package com.yandex.passport.internal.ui.common.component;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the radio button composable with the captured arguments on recomposition.
public final class ComponentAction implements Function2 {
    public final int $$changed;
    /**
     * Defaults mask passed through unchanged as the last argument.
     */
    public final int $$default;
    public final boolean $enabled;
    public final Modifier $modifier;

    public ComponentAction(boolean enabled, Modifier modifier, int changed, int defaults) {
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RadioIcon.RadioButton(this.$enabled, this.$modifier, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
