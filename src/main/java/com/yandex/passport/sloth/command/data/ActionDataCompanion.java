/*
 * Returns GetXTokenClientIdDataSerializer.INSTANCE from serializer() as the kotlinx KSerializer
 * for this companion.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class ActionDataCompanion {
    public final KSerializer serializer() {
        return GetXTokenClientIdDataSerializer.INSTANCE;
    }
}
