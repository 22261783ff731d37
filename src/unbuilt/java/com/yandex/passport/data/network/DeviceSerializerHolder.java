package com.yandex.passport.data.network;

public final class DeviceSerializerHolder {
    /**
     * Creates nothing and hands back DeviceSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
