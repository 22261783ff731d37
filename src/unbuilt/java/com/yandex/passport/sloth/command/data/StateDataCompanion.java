package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared KeyDataCompanion instance; nothing is allocated per call.
 */
public final class StateDataCompanion {
    public final jd.a_2 serializer() {
        return KeyDataCompanion.INSTANCE;
    }
}
