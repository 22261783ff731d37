/*
 * Exposes ConfigDataSerializer.INSTANCE through serializer() as a raw kotlinx KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class ConfigDataCompanion {
    public final KSerializer serializer() {
        return ConfigDataSerializer.INSTANCE;
    }
}
