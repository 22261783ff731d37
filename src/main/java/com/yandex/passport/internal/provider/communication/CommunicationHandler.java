package com.yandex.passport.internal.provider.communication;

/** The sending side of the library's message channel (the communication component's handler). */
public final class CommunicationHandler {

    public final MessageChannelHolder holder;

    public CommunicationHandler(MessageChannelHolder holder) {
        this.holder = holder;
    }

    /**
     * Sends an account's access state (the VPN block check's: pending, allowed or blocked) to the
     * channel's listeners; the channel keeps the last one for a listener that comes later.
     */
    public void sendState(com.yandex.passport.internal.entities.AccessStatus state) {
        holder.channel.tryEmit(state);
    }
}
