package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared HeaderDataCompanion instance; nothing is allocated per call.
 */
public final class SessionDataCompanion {
    public final jd.a_2 serializer() {
        return HeaderDataCompanion.INSTANCE;
    }
}
