package com.yandex.passport.sloth

import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.sloth.ui.LoadUrlCommand
import com.yandex.passport.sloth.ui.SlothEffect
import com.yandex.passport.sloth.ui.SlothFail
import com.yandex.passport.sloth.ui.SlothUiInteractor
import com.yandex.passport.sloth.ui.WebViewCommand
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A session's side of its screen: what the screen's web view is told to do (the session's initial
 * url to load, ...), in order, the last one replayed to a screen that comes later; and what the
 * screen tells the session (its events, a failure), handed to the session's [EventSender].
 */
internal class SlothInteractor(@JvmField val controller: SlothController) : SlothUiInteractor {

    private val commands = MutableSharedFlow<WebViewCommand>(replay = 1, extraBufferCapacity = 16)

    fun observeState(): SharedFlow<WebViewCommand> = commands

    suspend fun loadUrl(url: UrlHolder) = commands.emit(LoadUrlCommand(url.url))

    suspend fun handleUiEvent(event: SlothEffect) = controller.eventSender.send(event)

    suspend fun handleFail(fail: SlothFail) = controller.eventSender.send(fail)
}
