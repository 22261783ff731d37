package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared UserDataCompanion instance; nothing is allocated per call.
 */
public final class ChallengeDataCompanion {
    public final jd.a_2 serializer() {
        return UserDataCompanion.INSTANCE;
    }
}
