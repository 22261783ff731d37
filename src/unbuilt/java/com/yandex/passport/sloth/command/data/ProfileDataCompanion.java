package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared LinkDataCompanion instance; nothing is allocated per call.
 */
public final class ProfileDataCompanion {
    public final jd.a_2 serializer() {
        return LinkDataCompanion.INSTANCE;
    }
}
