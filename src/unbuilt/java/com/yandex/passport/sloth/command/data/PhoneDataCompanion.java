/*
 * serializer() returns SendMetricsDataSerializer.INSTANCE as the raw kotlinx KSerializer for this
 * companion.
 */
package com.yandex.passport.sloth.command.data;

import kotlinx.serialization.KSerializer;

public final class PhoneDataCompanion {
    public final KSerializer serializer() {
        return SendMetricsDataSerializer.INSTANCE;
    }
}
