package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerHolder {
    /**
     * Creates nothing and hands back ProfileSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
