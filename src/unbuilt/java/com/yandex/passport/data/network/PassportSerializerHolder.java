package com.yandex.passport.data.network;

public final class PassportSerializerHolder {
    public final jd.a_2 serializer() {
        // Creates nothing and hands back AntiFraudResultSerializer.INSTANCE typed as jd.a_2.
        return AntiFraudResultSerializer.INSTANCE;
    }
}
