package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.core.Environment;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$yandex$passport$common$core$Environment;

    static {
        // Sized by Environment.values() so every ordinal is a valid index; entries left 0 match no
        // case, and only slot 0 becomes 1.
        int[] is = new int[Environment.values().length];
        try {
            // Reads the field so that a missing one ends up in the catch below
            Environment.Companion companion = Environment.Companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$common$core$Environment = is;
    }
}
