package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The router's view model: each sign-in request it is handed ([processIntent]) goes on, with its
 * extras, to the screen that runs it ([routes]).
 */
internal class GlobalRouterViewModel : ViewModel() {

    private val channel = Channel<Bundle>(Channel.UNLIMITED)

    val routes: Flow<Bundle> get() = channel.receiveAsFlow()

    fun processIntent(intent: Intent, restored: Boolean) {
        // A restored router has already sent its request on; the screen's result comes back to it.
        if (restored) return
        channel.trySend(intent.extras ?: Bundle())
    }
}
