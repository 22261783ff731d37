package com.yandex.passport.data.network;

public final class CaptchaSerializerHolder {
    /**
     * Creates nothing and hands back CaptchaSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return CaptchaSerializer.INSTANCE;
    }
}
