package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class AccountSerializerHolder {
    /**
     * Creates nothing and hands back AccountSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return AccountSerializer.INSTANCE;
    }
}
