package com.yandex.passport.internal.ui.social.authenticators

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.SocialFlagReporter

/**
 * The native social binding of a signed-in account, whose [masterToken] goes with the social token
 * into the web view screen's BIND_SOCIAL_NATIVE intent; as [h_2], no provider SDK is here, so the
 * flow waits until the screen's cancel (R8's `j_2`; `app/events/DispatchTask`'s binding case and
 * `app/dispatch2/DispatchingListener` read it).
 */
internal class j_2(
    loginProperties: LoginProperties,
    configuration: SocialConfiguration,
    socialReporter: SocialFlagReporter,
    savedInstanceState: Bundle?,
    val masterToken: MasterToken,
) : SocialAuthenticatorViewModel(loginProperties, configuration, savedInstanceState, true, null, socialReporter) {
    /** The environments' clients (the browser bind's frontend: DispatchingListener's fall-through). */
    val clientChooser: ClientChooser by lazy { PassportDi.getPassportProcessGlobalComponent().clientChooser }

    override fun startFlow() = showLoading()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) _stateFlow.value = com.yandex.passport.internal.ui.social.SocialAuthState.INITIAL
    }
}
