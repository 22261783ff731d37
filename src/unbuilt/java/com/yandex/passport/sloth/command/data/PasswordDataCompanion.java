package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared ClientDataCompanion instance; nothing is allocated per call.
 */
public final class PasswordDataCompanion {
    public final jd.a_2 serializer() {
        return ClientDataCompanion.INSTANCE;
    }
}
