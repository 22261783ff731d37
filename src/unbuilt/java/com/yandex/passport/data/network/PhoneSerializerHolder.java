package com.yandex.passport.data.network;

public final class PhoneSerializerHolder {
    /**
     * Creates nothing and hands back PhoneSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return PhoneSerializer.INSTANCE;
    }
}
