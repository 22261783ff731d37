package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class EmailSerializerHolder {
    public final KSerializer serializer() {
        // Creates nothing and hands back EmailSerializer.INSTANCE typed as KSerializer.
        return EmailSerializer.INSTANCE;
    }
}
