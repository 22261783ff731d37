package com.yandex.passport.internal.ui.common.component;

import a0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the radio button composable with the captured arguments on recomposition.
public final class ComponentAction implements Function2 {
    /**
     * Captures every argument so the radio button can be redrawn with the same values.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final l_2 $modifier;

    public ComponentAction(boolean enabled, l_2 modifier, int changed, int defaults) {
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.p_2 composer = (O.p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags; the default mask is forwarded unchanged.
        int updatedChanged = O.d_2.T(this.$$changed | 1);
        RadioIcon.RadioButton(this.$enabled, this.$modifier, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
