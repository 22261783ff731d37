package com.yandex.passport.internal.provider.communication;

/** The receiving side of the library's message channel (the communication component's listener). */
public final class CommunicationListener {

    public final MessageChannelHolder holder;

    public CommunicationListener(MessageChannelHolder holder) {
        this.holder = holder;
    }
}
