package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared ScopeDataCompanion instance; nothing is allocated per call.
 */
public final class EmailDataCompanion {
    public final jd.a_2 serializer() {
        return ScopeDataCompanion.INSTANCE;
    }
}
