package com.yandex.passport.data.network;

public final class SocialSerializerHolder {
    /**
     * Creates nothing and hands back SocialSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return SocialSerializer.INSTANCE;
    }
}
