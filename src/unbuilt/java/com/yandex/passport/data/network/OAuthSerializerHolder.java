package com.yandex.passport.data.network;

public final class OAuthSerializerHolder {
    public final jd.a_2 serializer() {
        // Creates nothing and hands back BiometricTrackInitResultSerializer.INSTANCE typed as
        // jd.a_2.
        return BiometricTrackInitResultSerializer.INSTANCE;
    }
}
