package com.yandex.passport.internal.ui.challenge.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/**
 * The challenge web view's retry block (R8's name; `app.constraints.NetworkCallbackAction` 5 alone
 * makes it, as `b_2(router, null)`). Inferred from the same retry's written
 * form in `ViewHelpers.renderChallengeWebView` (`processEffects.emit(Unit)` once the reset key is
 * cleared): it emits into the web view's control flow [router], each of whose values loads the
 * page again (`Utils.ChallengeWebView`). The continuation, R8's second argument, is always null.
 */
class b_2(
    private val router: MutableSharedFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        router.emit(Unit)
    }
}
