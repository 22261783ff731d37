/*
 * Bundles what cookie authorization needs: the cookie use case, error reporter, router,
 * dispatchers and analytics tracker. All are public so ExternalAuthLambda can reach them. It also
 * re-exposes the base view model's progress and error events under the names the screen uses.
 */
package com.yandex.passport.internal.ui.domik.extaction

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

internal class ExternalActionViewModel : BaseDomikViewModel {
    public constructor(authByCookieUseCase: AuthByCookieUseCase, eventReporter: EventReporter, domikRouter: DomikRouter, coroutineDispatchers: CoroutineDispatchers, statefulReporter: AnalyticsTracker) : super() {
        this.authByCookieUseCase = authByCookieUseCase
        this.eventReporter = eventReporter
        this.domikRouter = domikRouter
        this.coroutineDispatchers = coroutineDispatchers
        this.statefulReporter = statefulReporter
    }

    /**
     * ExternalAuthLambda runs this with the cookie, and its result decides whether the success
     * branch or the failure branch runs there.
     */
    public val authByCookieUseCase: AuthByCookieUseCase

    public val eventReporter: EventReporter

    public val domikRouter: DomikRouter

    public val coroutineDispatchers: CoroutineDispatchers

    /**
     * Receives the success event once a cookie login completes.
     */
    public val statefulReporter: AnalyticsTracker

    /** The progress the screen shows (`ExternalAuthLambda` hides it on a failure). */
    val showProgressData get() = progressEvent

    /** The errors the screen shows once. */
    val errorCodeEvent get() = errorEvent
}
