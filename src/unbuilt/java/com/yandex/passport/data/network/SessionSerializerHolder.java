package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerHolder {
    /**
     * Creates nothing and hands back SessionSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
