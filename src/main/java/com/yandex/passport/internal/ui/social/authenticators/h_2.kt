package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.SocialFlagReporter

/**
 * The native social sign-in (R8's `h_2`; `app/events/DispatchTask` 9 reads its properties and
 * provider). The provider's own SDK hands a social token, which DispatchTask 9 turns
 * into the web view screen's NATIVE_SOCIAL_AUTH intent; no provider SDK is here, so the flow waits
 * (loading) and a web view screen's cancel ends it.
 */
internal class h_2(
    loginProperties: LoginProperties,
    configuration: SocialConfiguration,
    socialReporter: SocialFlagReporter,
    savedInstanceState: Bundle?,
) : SocialAuthenticatorViewModel(loginProperties, configuration, savedInstanceState, true, null, socialReporter) {
    override fun startFlow() = showLoading()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) _stateFlow.value = com.yandex.passport.internal.ui.social.SocialAuthState.INITIAL
    }
}
