package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared ConfigDataSerializer instance; nothing is allocated per call.
 */
public final class ConfigDataCompanion {
    public final jd.a_2 serializer() {
        return ConfigDataSerializer.INSTANCE;
    }
}
