package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared MetaDataCompanion instance; nothing is allocated per call.
 */
public final class TokenDataCompanion {
    public final jd.a_2 serializer() {
        return MetaDataCompanion.INSTANCE;
    }
}
