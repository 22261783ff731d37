package com.yandex.passport.data.network;

public final class MailboxSerializerHolder {
    /**
     * Creates nothing and hands back MailboxSerializer.INSTANCE typed as jd.a_2.
     */
    public final jd.a_2 serializer() {
        return MailboxSerializer.INSTANCE;
    }
}
