package com.yandex.passport.internal.provider.communication;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MessageChannelHolder {

    public final MutableSharedFlow channel;

    public MessageChannelHolder() {
        // Created once per holder. The field is final and is never replaced. It replays the last
        // message to a new collector.
        this.channel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }
}
