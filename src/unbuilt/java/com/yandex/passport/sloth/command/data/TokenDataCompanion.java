/*
 * serializer() gives out MetaDataCompanion.INSTANCE as this companion's kotlinx KSerializer.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class TokenDataCompanion {
    public final KSerializer serializer() {
        return MetaDataCompanion.INSTANCE;
    }
}
