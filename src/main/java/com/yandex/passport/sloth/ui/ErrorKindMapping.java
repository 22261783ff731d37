/*
 * Builds a lookup array once, at class load, sized to the number of SlothErrorType constants;
 * slots 0, 1 and 2 hold branch numbers 1, 2 and 3.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.error.SlothErrorType;

public abstract class ErrorKindMapping {
    // Maps ErrorViewState ordinals to switch branch numbers
    public static final int[] $SwitchMap$com$yandex$passport$sloth$ui$error$ErrorViewState;

    static {
        // Slots past index 2 keep Java's default of 0; with five constants, for example, indices 3
        // and 4 map to 0.
        int[] mapping = new int[SlothErrorType.values().length];
        try {
            SlothErrorType state = SlothErrorType.NONE;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SlothErrorType state = SlothErrorType.NONE;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SlothErrorType state = SlothErrorType.NONE;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$sloth$ui$error$ErrorViewState = mapping;
    }
}
