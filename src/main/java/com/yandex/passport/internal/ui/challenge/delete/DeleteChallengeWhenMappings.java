/*
 * Static lookup table that maps AccountType ordinals to switch case numbers. PHONISH maps to 1,
 * and every other type keeps the default 0.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.api.AccountType;

// Ordinal table for switches over AccountType.
public abstract class DeleteChallengeWhenMappings {
    public static final int[] $SwitchMap$com$yandex$passport$api$AccountType;

    static {
        int[] mapping = new int[AccountType.values().length];
        // NoSuchFieldError is caught, so if PHONISH is missing, class initialisation still
        // completes and every entry stays 0.
        try {
            mapping[AccountType.PHONISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$api$AccountType = mapping;
    }
}
