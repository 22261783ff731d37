package com.yandex.passport.internal.ui.challenge.vpn

import java.util.function.Consumer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The VPN challenge screen's store: the actions dispatched to it come out of [actions] in order;
 * [dependencies] takes the callback that is told when the screen is dismissed.
 */
class WebAmProperties(@JvmField val dependencies: Consumer<VpnChallengeCallback>) {
    private val channel = Channel<IntentHandler>(Channel.UNLIMITED)

    val actions: Flow<IntentHandler> get() = channel.receiveAsFlow()

    fun dispatch(action: IntentHandler) {
        channel.trySend(action)
    }

    /**
     * Waits for the next action dispatched to the store (the VPN files' view model, which the first
     * commit names `ChangeCurrentViewModel`, is this store: its force-finish job dispatches here).
     */
    suspend fun process(): IntentHandler = channel.receive()
}
