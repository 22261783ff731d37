package com.yandex.passport.data.network;

public final class EmailSerializerHolder {
    public final jd.a_2 serializer() {
        // Creates nothing and hands back EmailSerializer.INSTANCE typed as jd.a_2.
        return EmailSerializer.INSTANCE;
    }
}
