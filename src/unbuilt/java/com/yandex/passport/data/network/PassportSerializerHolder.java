package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class PassportSerializerHolder {
    public final KSerializer serializer() {
        // Creates nothing and hands back AntiFraudResultSerializer.INSTANCE typed as KSerializer.
        return AntiFraudResultSerializer.INSTANCE;
    }
}
