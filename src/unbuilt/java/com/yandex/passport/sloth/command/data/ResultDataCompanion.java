package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared MessageDataCompanion instance; TextPayload reuses it too.
 */
public final class ResultDataCompanion {
    public final jd.a_2 serializer() {
        return MessageDataCompanion.INSTANCE;
    }
}
