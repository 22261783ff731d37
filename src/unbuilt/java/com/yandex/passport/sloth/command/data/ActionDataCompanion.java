package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared GetXTokenClientIdDataSerializer instance; nothing is allocated per
 * call.
 */
public final class ActionDataCompanion {
    public final jd.a_2 serializer() {
        return GetXTokenClientIdDataSerializer.INSTANCE;
    }
}
