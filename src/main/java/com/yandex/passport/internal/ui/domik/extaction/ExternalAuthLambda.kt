/*
 * Signs in with a cookie and routes the outcome. invoke suspends while the use case runs. On
 * success it reports analytics and hands the account to the router. On failure it hides progress,
 * converts the error, shows it and reports it.
 */
package com.yandex.passport.internal.ui.domik.extaction

import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.WebAmProperties
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.DomikStep
import com.yandex.passport.internal.ui.domik.WebAuthnIntentHolder
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.usecase.authorize.CookieParams
import java.util.EnumSet

/**
 * Авторизация по cookie
 */
internal class ExternalAuthLambda {
    public constructor(viewModel: ExternalActionViewModel, authAccount: Cookie, track: AuthBySmsTrack?) {
        this.viewModel = viewModel
        this.authAccount = authAccount
        this.track = track
    }

    private val viewModel: ExternalActionViewModel

    private val authAccount: Cookie

    private val track: AuthBySmsTrack?

    public suspend operator fun invoke(): Unit {
        // The track id is null when no track was given, and the call is tagged as coming from an
        // external action.
        val result = viewModel.authByCookieUseCase.execute(
            CookieParams(authAccount, AnalyticsFromValue.EXTERNAL_ACTION, track?.trackId, 0L)
        )
        result.onSuccess { modernAccount: ModernAccount ->
            viewModel.statefulReporter.report(WebAmProperties.authSuccess)
            // The account is wrapped as a password login with an empty step set, then passed to
            // the router together with the same track.
            val domikResult = WebAuthnIntentHolder(
                modernAccount,
                null,
                LoginAction.PASSWORD,
                null,
                EnumSet.noneOf(DomikStep::class.java)
            )
            viewModel.domikRouter.onAuthorized(track, domikResult)
        }.onFailure { error ->
            viewModel.showProgressData.postValue(false)
            val errorWithCause: ErrorWithCause = viewModel.errors.toError(error)
            viewModel.errorCodeEvent.postValue(errorWithCause)
            viewModel.eventReporter.reportError(errorWithCause)
        }
    }
}
