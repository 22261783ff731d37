package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class ChallengeSerializerHolder {
    /**
     * Creates nothing and hands back ChallengeSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return ChallengeSerializer.INSTANCE;
    }
}
