package com.yandex.passport.data.network;

public final class LoginSerializerHolder {
    /**
     * Creates nothing and hands back LoginSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return LoginSerializer.INSTANCE;
    }
}
