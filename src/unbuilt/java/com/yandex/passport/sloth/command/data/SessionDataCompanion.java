/*
 * serializer() hands back HeaderDataCompanion.INSTANCE, typed as a kotlinx KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class SessionDataCompanion {
    public final KSerializer serializer() {
        return HeaderDataCompanion.INSTANCE;
    }
}
