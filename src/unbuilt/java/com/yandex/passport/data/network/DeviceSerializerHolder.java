package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class DeviceSerializerHolder {
    /**
     * Creates nothing and hands back DeviceSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
