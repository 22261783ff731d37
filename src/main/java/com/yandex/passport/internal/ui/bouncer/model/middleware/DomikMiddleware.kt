package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikState

/**
 * The bouncer's hand-over to the native sign-in (the domik; its frame [DomikContinuation] keeps the
 * domik state across its one wait and re-enters [startDomik]). [domik] runs the
 * native sign-in from a state and waits for its result (none where the user left it); a signed-in
 * account goes on as the bouncer's login result, a sign-in left goes back to the state it started
 * from as the user's step. How the bouncer opens the domik host is unknown (a guess); nothing
 * makes the middleware yet.
 */
internal class DomikMiddleware(private val domik: suspend (DomikState) -> DomikResult?) {

    suspend fun startDomik(domikState: DomikState?): RouterWish {
        val result = domik(checkNotNull(domikState))
        return if (result != null) BouncerLoginResult(result.getAccount()) else RouterStepWish(RouterActorType.USER, domikState)
    }
}
