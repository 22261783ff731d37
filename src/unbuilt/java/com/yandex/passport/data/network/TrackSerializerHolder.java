package com.yandex.passport.data.network;

public final class TrackSerializerHolder {
    /**
     * Creates nothing and hands back Push2faCodeResultSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return Push2faCodeResultSerializer.INSTANCE;
    }
}
