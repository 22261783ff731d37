package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class OAuthSerializerHolder {
    public final KSerializer serializer() {
        // Creates nothing and hands back BiometricTrackInitResultSerializer.INSTANCE typed as
        // KSerializer.
        return BiometricTrackInitResultSerializer.INSTANCE;
    }
}
