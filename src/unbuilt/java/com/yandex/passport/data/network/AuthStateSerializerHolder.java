package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class AuthStateSerializerHolder {
    /**
     * Creates nothing and hands back BadgesResultSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return BadgesResultSerializer.INSTANCE;
    }
}
