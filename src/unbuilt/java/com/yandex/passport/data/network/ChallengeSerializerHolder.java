package com.yandex.passport.data.network;

public final class ChallengeSerializerHolder {
    /**
     * Creates nothing and hands back ChallengeSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return ChallengeSerializer.INSTANCE;
    }
}
