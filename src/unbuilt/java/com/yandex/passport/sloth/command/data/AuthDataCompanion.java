package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared CaptchaDataCompanion instance; no serializer is built per call.
 */
public final class AuthDataCompanion {
    public final jd.a_2 serializer() {
        return CaptchaDataCompanion.INSTANCE;
    }
}
