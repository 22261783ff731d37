/*
 * Drives a web challenge through the MVI actor cycle. reduce publishes web view parameters taken
 * from the WebCase, and each event runs a challenge at the event's URL. The WebCase's completion
 * is the shared hand-off point: requestChallenge awaits it, and onError posts false to it.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.yandex.passport.common.mvi.MviActor
import com.yandex.passport.internal.ui.challenge.WebCase
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal class WebCaseActor(
    private val webCase: WebCase,
) : MviActor<ChallengeState, ChallengeEvent, ChallengeAction>() {

    override suspend fun reduce(state: ChallengeState) {
        val params = WebViewParams(
            ChallengeWebViewParams(webCase.startUrl, webCase.returnUrl, webCase.shouldLockOrientation)
        )
        sendAction(params)
    }

    override suspend fun handleEvent(event: ChallengeEvent) {
        requestChallenge(event.url)
    }

    override fun onError(throwable: Throwable?) {
        webCase.completion.post(false)
    }

    private suspend fun requestChallenge(url: String) {
        // Sends null parameters before the WebCase is started.
        sendAction(WebViewParams(null))

        webCase.start(url)
        val result = webCase.completion.await()

        val action = ChallengeFinished(ChallengeResult(result))
        sendAction(action)
    }
}
