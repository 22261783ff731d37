package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class SocialSerializerHolder {
    /**
     * Creates nothing and hands back SocialSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return SocialSerializer.INSTANCE;
    }
}
