/*
 * serializer() returns ExtraDataCompanion.INSTANCE, typed as a raw kotlinx KSerializer, for this
 * companion.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class CredentialsDataCompanion {
    public final KSerializer serializer() {
        return ExtraDataCompanion.INSTANCE;
    }
}
