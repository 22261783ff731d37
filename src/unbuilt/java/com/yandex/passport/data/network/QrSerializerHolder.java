package com.yandex.passport.data.network;

public final class QrSerializerHolder {
    public final jd.a_2 serializer() {
        // Creates nothing and hands back QrSerializer.INSTANCE typed as jd.a_2.
        return QrSerializer.INSTANCE;
    }
}
