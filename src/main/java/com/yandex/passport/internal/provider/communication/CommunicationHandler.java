package com.yandex.passport.internal.provider.communication;

/** The sending side of the library's message channel (the communication component's handler). */
public final class CommunicationHandler {

    public final MessageChannelHolder holder;

    public CommunicationHandler(MessageChannelHolder holder) {
        this.holder = holder;
    }
}
