package com.yandex.passport.data.network;

public final class AccountSerializerHolder {
    /**
     * Creates nothing and hands back AccountSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return AccountSerializer.INSTANCE;
    }
}
