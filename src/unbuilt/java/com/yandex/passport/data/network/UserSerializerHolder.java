package com.yandex.passport.data.network;

public final class UserSerializerHolder {
    public final jd.a_2 serializer() {
        // Creates nothing and hands back SmsCodeVerificationResultSerializer.INSTANCE typed as
        // jd.a_2.
        return SmsCodeVerificationResultSerializer.INSTANCE;
    }
}
