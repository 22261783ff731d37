package com.yandex.passport.internal.ui.challenge.vpn

import androidx.lifecycle.ViewModel
import java.util.function.Consumer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The VPN challenge screen's store, its view model (R8's `H_2`, made with the page's [url] by
 * `app/main/WorkDatabaseQuery` kind 23): the actions dispatched to it come out of [actions] in order;
 * [dependencies] takes the callback that is told when the screen is dismissed.
 */
class WebAmProperties @JvmOverloads constructor(
    @JvmField val dependencies: Consumer<VpnChallengeCallback>,
    @JvmField val url: String? = null,
) : ViewModel() {
    private val channel = Channel<IntentHandler>(Channel.UNLIMITED)

    val actions: Flow<IntentHandler> get() = channel.receiveAsFlow()

    fun dispatch(action: IntentHandler) {
        channel.trySend(action)
    }

    /**
     * Waits for the next action dispatched to the store (the VPN files' view model, which they name
     * `ChangeCurrentViewModel`, is this store: its force-finish job dispatches here).
     */
    suspend fun process(): IntentHandler = channel.receive()
}
