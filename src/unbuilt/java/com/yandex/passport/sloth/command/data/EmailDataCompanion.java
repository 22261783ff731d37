/*
 * Returns ScopeDataCompanion.INSTANCE from serializer() as the companion's raw KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class EmailDataCompanion {
    public final KSerializer serializer() {
        return ScopeDataCompanion.INSTANCE;
    }
}
