/*
 * Switch lookup table for MethodKind: the constant with ordinal 0 maps to case 1, and all others
 * stay 0.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.MethodKind;

public abstract class MethodTypeSwitchMap {
    public static final int[] $SwitchMap$com$yandex$passport$internal$methods$MethodKind;

    static {
        int[] mapping = new int[MethodKind.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$yandex$passport$internal$methods$MethodKind = mapping;
    }
}
