/*
 * Returns LinkDataCompanion.INSTANCE from serializer() as this companion's raw KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class ProfileDataCompanion {
    public final KSerializer serializer() {
        return LinkDataCompanion.INSTANCE;
    }
}
