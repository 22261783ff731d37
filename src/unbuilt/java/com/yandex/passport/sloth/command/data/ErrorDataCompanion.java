package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared ErrorDataSerializer instance; nothing is allocated per call.
 */
public final class ErrorDataCompanion {
    public final jd.a_2 serializer() {
        return ErrorDataSerializer.INSTANCE;
    }
}
