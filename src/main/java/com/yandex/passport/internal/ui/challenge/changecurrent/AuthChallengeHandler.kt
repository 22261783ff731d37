package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.OpenExternalUrl
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.ui.UiEvent
import java.util.Locale

/**
 * The change-current challenge page's events (frames `sloth/ui/AuthChallenge{,Query,Token}Continuation`
 * re-enter its three members). A link the page opens goes out
 * ([openUrl]) with the challenged account ([uid]) signed in where the page asks for it and the host
 * gives an authorization url; the page's other events and the screen's go to the session ([eventSender]).
 */
class AuthChallengeHandler(
    private val urlProvider: JsDependencies,
    private val uid: Uid?,
    private val eventSender: EventSender,
    private val openUrl: (String) -> Unit,
) {
    suspend fun handleToken(event: SlothEvent) {
        if (event is OpenExternalUrl) handleQuery(event) else eventSender.send(event)
    }

    suspend fun handleQuery(event: OpenExternalUrl) {
        val url = if (event.isAuthUrlRequired) {
            urlProvider.authorizationUrl(uid, Locale.getDefault(), event.url, null).getOrNull() ?: event.url
        } else {
            event.url
        }
        openUrl(url)
    }

    suspend fun handleEvent(event: UiEvent) = eventSender.send(event.event)
}
