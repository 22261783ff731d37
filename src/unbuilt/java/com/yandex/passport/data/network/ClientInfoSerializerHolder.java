package com.yandex.passport.data.network;

public final class ClientInfoSerializerHolder {
    /**
     * Creates nothing and hands back PhoneValidationResultSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return PhoneValidationResultSerializer.INSTANCE;
    }
}
