/*
 * Static lookup tables for switches. In the AccountType table PHONISH maps to 1 and every other
 * ordinal stays 0. A second table sized to SlothCancelEvent is filled by position with 1, 2 and 3
 * at indexes 0 to 2. Each assignment is guarded against NoSuchFieldError.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.sloth.ui.SlothCancelEvent;

// Ordinal tables for switches over AccountType and SlothCancelEvent.
public abstract class DeleteForeverWhenMappings {
    public static final int[] $SwitchMap$com$yandex$passport$api$AccountType;

    static {
        int[] mapping = new int[AccountType.values().length];
        try {
            // If PHONISH is missing, the error is swallowed and the table stays all 0, so
            // initialisation does not fail.
            mapping[AccountType.PHONISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$api$AccountType = mapping;
        // Entries are written by fixed index rather than by ordinal, so for example index 1 gets
        // 2.
        int[] commandMapping = new int[SlothCancelEvent.values().length];
        try {
            commandMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SlothCancelEvent command = SlothCancelEvent.BACK;
            commandMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SlothCancelEvent command = SlothCancelEvent.BACK;
            commandMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
