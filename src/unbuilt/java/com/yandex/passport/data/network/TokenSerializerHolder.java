package com.yandex.passport.data.network;

public final class TokenSerializerHolder {
    /**
     * Creates nothing and hands back CountrySuggestionResultSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return CountrySuggestionResultSerializer.INSTANCE;
    }
}
