package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class UserSerializerHolder {
    public final KSerializer serializer() {
        // Creates nothing and hands back SmsCodeVerificationResultSerializer.INSTANCE typed as
        // KSerializer.
        return SmsCodeVerificationResultSerializer.INSTANCE;
    }
}
