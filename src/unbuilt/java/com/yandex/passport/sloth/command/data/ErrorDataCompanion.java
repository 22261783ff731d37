/*
 * serializer() gives back ErrorDataSerializer.INSTANCE, typed as a raw kotlinx KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class ErrorDataCompanion {
    public final KSerializer serializer() {
        return ErrorDataSerializer.INSTANCE;
    }
}
