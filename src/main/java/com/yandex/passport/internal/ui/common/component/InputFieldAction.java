/*
 * Keeps a label, a click callback, a modifier, an enabled flag and two masks, and on each callback
 * passes them in that order to j.a_2.f together with the composer. The changed mask handed on is
 * the stored one with its lowest bit set and then adjusted by updateChangedFlags. The defaults
 * mask goes on as stored.
 */
package com.yandex.passport.internal.ui.common.component;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments on recomposition.
public final class InputFieldAction implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * Argument order here matches the order of the call in invoke.
     */
    public InputFieldAction(String label, Function0 onClick, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String label = this.$label;
        Function0 onClick = this.$onClick;
        boolean enabled = this.$enabled;
        j.a_2.f(label, onClick, this.$modifier, enabled, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
