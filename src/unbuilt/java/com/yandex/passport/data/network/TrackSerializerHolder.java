package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class TrackSerializerHolder {
    /**
     * Creates nothing and hands back Push2faCodeResultSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return Push2faCodeResultSerializer.INSTANCE;
    }
}
