package com.yandex.passport.data.network;

import kotlinx.serialization.KSerializer;

public final class MailboxSerializerHolder {
    /**
     * Creates nothing and hands back MailboxSerializer.INSTANCE typed as KSerializer.
     */
    public final KSerializer serializer() {
        return MailboxSerializer.INSTANCE;
    }
}
