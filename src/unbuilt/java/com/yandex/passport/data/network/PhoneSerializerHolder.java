package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class PhoneSerializerHolder {
    /**
     * Creates nothing and hands back PhoneSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return PhoneSerializer.INSTANCE;
    }
}
