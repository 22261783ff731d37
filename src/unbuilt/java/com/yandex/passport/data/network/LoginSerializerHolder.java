package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class LoginSerializerHolder {
    /**
     * Creates nothing and hands back LoginSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return LoginSerializer.INSTANCE;
    }
}
