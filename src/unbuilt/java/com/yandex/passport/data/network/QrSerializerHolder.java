package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class QrSerializerHolder {
    public final KSerializer serializer() {
        // Creates nothing and hands back QrSerializer.INSTANCE typed as KSerializer.
        return QrSerializer.INSTANCE;
    }
}
