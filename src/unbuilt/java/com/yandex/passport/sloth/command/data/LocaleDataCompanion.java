package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared LimitDataCompanion instance; nothing is allocated per call.
 */
public final class LocaleDataCompanion {
    public final jd.a_2 serializer() {
        return LimitDataCompanion.INSTANCE;
    }
}
