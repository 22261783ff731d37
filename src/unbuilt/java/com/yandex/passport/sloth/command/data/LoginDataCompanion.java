package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared ReadyDataSerializer instance; nothing is allocated per call.
 */
public final class LoginDataCompanion {
    public final jd.a_2 serializer() {
        return ReadyDataSerializer.INSTANCE;
    }
}
