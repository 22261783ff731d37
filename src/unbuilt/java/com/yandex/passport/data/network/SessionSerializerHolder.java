package com.yandex.passport.data.network;

public final class SessionSerializerHolder {
    /**
     * Creates nothing and hands back SessionSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return SessionSerializer.INSTANCE;
    }
}
