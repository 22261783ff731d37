/*
 * Returns CreateNewProfileDataSerializer.instance as this companion's kotlinx KSerializer from
 * serializer().
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class AccountListDataCompanion {
    public final KSerializer serializer() {
        return CreateNewProfileDataSerializer.instance;
    }
}
