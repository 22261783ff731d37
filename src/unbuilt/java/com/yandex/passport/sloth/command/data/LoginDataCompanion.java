/*
 * serializer() hands out ReadyDataSerializer.INSTANCE as this companion's raw KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class LoginDataCompanion {
    public final KSerializer serializer() {
        return ReadyDataSerializer.INSTANCE;
    }
}
