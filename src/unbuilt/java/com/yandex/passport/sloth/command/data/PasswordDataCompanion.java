/*
 * Returns ClientDataCompanion.INSTANCE, typed as a kotlinx KSerializer, from serializer().
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class PasswordDataCompanion {
    public final KSerializer serializer() {
        return ClientDataCompanion.INSTANCE;
    }
}
