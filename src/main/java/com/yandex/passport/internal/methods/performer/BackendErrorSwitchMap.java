/*
 * Maps BackendError constants to case numbers for a switch: TOO_MANY_TRACKS to 1, TRACKS_NOT_FOUND
 * to 2, and every other constant to 0. Each entry is guarded, so a constant absent from the loaded
 * enum leaves its slot at 0.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.network.BackendError;

public abstract class BackendErrorSwitchMap {
    public static final int[] $SwitchMap$com$yandex$passport$common$network$BackendError;

    static {
        int[] mapping = new int[BackendError.values().length];
        try {
            mapping[BackendError.TOO_MANY_TRACKS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BackendError.TRACKS_NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$yandex$passport$common$network$BackendError = mapping;
    }
}
