package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared RegionDataCompanion instance; nothing is allocated per call.
 */
public final class CookieDataCompanion {
    public final jd.a_2 serializer() {
        return RegionDataCompanion.INSTANCE;
    }
}
