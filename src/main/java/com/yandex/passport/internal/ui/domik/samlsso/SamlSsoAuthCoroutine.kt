/*
 * Signs in with a cookie request for SAML SSO. The cookie use case runs on its dispatcher. On
 * success the activity's progress is hidden and the account goes to the domik router as a password
 * login with an empty step set. On failure a result event is posted. The progress flag is cleared
 * in either case.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.CookieRequest as Uid
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikStep
import com.yandex.passport.internal.usecase.authorize.CookieParams
import java.util.EnumSet

internal suspend fun SamlSsoViewModel.authByCookie(uid: Uid, authTrack: AuthTrack?) {
    val result = authByCookieUseCase.runOnDispatcher(CookieParams(uid, AnalyticsFromValue.SAML, authTrack?.trackId, 0L))
    if (result.isSuccess) {
        // checkNotNull throws IllegalStateException if the successful result holds null.
        val account = checkNotNull(result.getOrThrow())
        // The cast throws if the view model's router is not a DomikActivity.
        val domikActivity = router as DomikActivity
        domikActivity.progressHolder.hide()
        domikActivity.component.domikRouter.onAuthorized(
            authTrack,
            DomikResult(
                account,
                null,
                LoginAction.PASSWORD,
                null,
                EnumSet.noneOf(DomikStep::class.java)
            )
        )
    }
    if (result.isFailure) {
        resultEvent.postValue(ActivityEvent.index)
    }
    // Runs after both branches, so loading stops whatever the outcome.
    progressEvent.postValue(false)
}
