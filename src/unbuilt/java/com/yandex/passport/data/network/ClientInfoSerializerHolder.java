package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class ClientInfoSerializerHolder {
    /**
     * Creates nothing and hands back PhoneValidationResultSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return PhoneValidationResultSerializer.INSTANCE;
    }
}
