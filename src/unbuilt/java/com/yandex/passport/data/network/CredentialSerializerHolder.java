package com.yandex.passport.data.network;

public final class CredentialSerializerHolder {
    /**
     * Creates nothing and hands back AuthorizeByXTokenResultSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return AuthorizeByXTokenResultSerializer.INSTANCE;
    }
}
