package com.yandex.passport.data.network;

public final class AuthStateSerializerHolder {
    /**
     * Creates nothing and hands back BadgesResultSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return BadgesResultSerializer.INSTANCE;
    }
}
