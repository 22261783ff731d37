/*
 * Gives TextPayload, whose Companion field is this class, its MessageDataCompanion serializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class ResultDataCompanion {
    public final KSerializer serializer() {
        return MessageDataCompanion.INSTANCE;
    }
}
