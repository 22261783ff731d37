package com.yandex.passport.internal.provider.communication;

import bd.S_2;

public final class MessageChannelHolder {

    public final S_2 channel;

    public MessageChannelHolder() {
        // Created once per holder. The field is final and is never replaced.
        this.channel = bd.q_2.b(1, 0, null, 6);
    }
}
