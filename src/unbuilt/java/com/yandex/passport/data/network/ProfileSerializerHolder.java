package com.yandex.passport.data.network;

public final class ProfileSerializerHolder {
    /**
     * Creates nothing and hands back ProfileSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
