package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothInteractor

/**
 * Reports a failure not caused by the web view; store must also be a SlothInteractor, or the cast
 * throws.
 */
private suspend inline fun setLoginStateSuspend(store: SlothUiInteractor) =
    (store as SlothInteractor).handleFail(SlothFail(/* causedByWebview = */ false))

/**
 * The suspend block whose body is [setLoginStateSuspend] above, the one suspend body of this package
 * that takes the interactor and nothing else: it tells the session that its sign-in failed, not
 * through the web view (R8's sloth.ui.G_2; `app.constraints.DispatchTask` 8 launches it on the web
 * sign-in view model's scope with the view model's interactor alone, and no continuation). Inferred
 * from that body and the call's shape (a guess).
 */
internal class G_2(
    private val interactor: SlothUiInteractor,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = setLoginStateSuspend(interactor)
}
