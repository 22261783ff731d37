package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared ExtraDataCompanion instance; nothing is allocated per call.
 */
public final class CredentialsDataCompanion {
    public final jd.a_2 serializer() {
        return ExtraDataCompanion.INSTANCE;
    }
}
