package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.error.ErrorViewState;

public abstract class ErrorKindMapping {
    // Maps ErrorViewState ordinals to switch branch numbers
    public static final int[] $SwitchMap$com$yandex$passport$sloth$ui$error$ErrorViewState;

    static {
        // The array length follows the enum's size at load time, not a fixed count.
        int[] mapping = new int[ErrorViewState.values().length];
        // Each write sits in its own try, so a NoSuchFieldError on one entry leaves that slot at 0
        // and the rest still get filled.
        try {
            ErrorViewState state = ErrorViewState.HIDDEN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorViewState state = ErrorViewState.HIDDEN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorViewState state = ErrorViewState.HIDDEN;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$sloth$ui$error$ErrorViewState = mapping;
    }
}
