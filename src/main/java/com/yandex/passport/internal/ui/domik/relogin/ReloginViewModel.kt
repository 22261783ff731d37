/*
 * Holds the relogin use cases and the flag that keeps authorization from starting twice.
 * observeRelogin runs the start-authorization use case for a track. That use case's flow is
 * collected from construction onward by a RouterRequest bound to this view model. Errors clear the
 * progress, report an error event and restart the domik router.
 */
package com.yandex.passport.internal.ui.domik.relogin

import androidx.lifecycle.viewModelScope
import app.dispatch.RouterRequest
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase
import com.yandex.passport.internal.usecase.ui.StartAuthorizationUseCase
import kotlinx.coroutines.launch

internal class ReloginViewModel(
    val domikRouter: DomikRouter,
    val authRouter: AuthRouter,
    val statefulReporter: AnalyticsTracker,
    val requestSmsUseCase: RequestSmsUseCase,
    val startAuthorizationUseCase: StartAuthorizationUseCase
) : BaseDomikFragment() {

    /** Set by the fragment when it starts the relogin, so a recreated view starts none again. */
    var reloginStarted = false

    fun reportError(authTrack: AuthTrack, code: ErrorWithCause) {
        // Progress is cleared first, so the loading state does not outlive the failed attempt.
        progressEvent.postValue(false)
        statefulReporter.report(AnalyticsEvent.error)
        domikRouter.restart()
    }

    suspend fun observeRelogin(authTrack: AuthTrack) {
        startAuthorizationUseCase.runOnDispatcher(authTrack)
    }

    init {
        // Collection starts in init, so it is already running before the fragment calls
        // observeRelogin. It continues until the view model's scope is cancelled.
        viewModelScope.launch {
            startAuthorizationUseCase.flow.collect(RouterRequest(10, this@ReloginViewModel))
        }
    }
}
