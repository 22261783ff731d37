package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class CaptchaSerializerHolder {
    /**
     * Creates nothing and hands back CaptchaSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return CaptchaSerializer.INSTANCE;
    }
}
