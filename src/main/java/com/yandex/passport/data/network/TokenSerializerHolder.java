package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerHolder {
    /**
     * Creates nothing and hands back CountrySuggestionResultSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return CountrySuggestionResultSerializer.INSTANCE;
    }
}
