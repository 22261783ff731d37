/*
 * Hands out CommandDataSerializer.INSTANCE as the serializer for command data.
 */
package com.yandex.passport.sloth.command;

import app.serialization.SerializerBase;

public final class CommandCompanion {
    public final SerializerBase serializer() {
        return CommandDataSerializer.INSTANCE;
    }
}
