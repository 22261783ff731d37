package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class CredentialSerializerHolder {
    /**
     * Creates nothing and hands back AuthorizeByXTokenResultSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return AuthorizeByXTokenResultSerializer.INSTANCE;
    }
}
