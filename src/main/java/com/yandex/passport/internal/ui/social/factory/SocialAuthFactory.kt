package com.yandex.passport.internal.ui.social.factory

import android.content.Context
import android.os.Bundle
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel
import com.yandex.passport.internal.ui.social.authenticators.h_2
import com.yandex.passport.internal.ui.social.authenticators.j_2

/**
 * Makes a social provider's authenticator (`WebcardSupplier` 1 and 2, the social sign-in fragments'
 * view model factories, call it). With an account signed in, its
 * social binding (the written `j_2`, on the account's master token), else the sign-in (`h_2`); both
 * wait for the provider's SDK, which is not here. No browser or web view authenticator is in any
 * file, so [useNative] and the provider's client id choose nothing yet (a guess to review).
 */
internal class SocialAuthFactory private constructor(
    private val loginProperties: LoginProperties,
    private val savedState: Bundle?,
    private val masterAccount: MasterAccount?,
    private val configuration: SocialConfiguration,
    val context: Context,
    val useNative: Boolean,
    val clientId: String?,
) {

    constructor(
        loginProperties: LoginProperties,
        savedState: Bundle?,
        masterAccount: MasterAccount,
        configuration: SocialConfiguration,
        context: Context,
        useNative: Boolean,
    ) : this(loginProperties, savedState, masterAccount, configuration, context, useNative, null)

    constructor(
        track: AuthTrack,
        clientId: String?,
        savedState: Bundle?,
        configuration: SocialConfiguration,
        context: Context,
        useNative: Boolean,
        masterAccount: MasterAccount?,
    ) : this(track.properties, savedState, masterAccount, configuration, context, useNative, clientId)

    fun create(): SocialAuthenticatorViewModel {
        val component = PassportDi.getComponent()
        val reporter = SocialFlagReporter(component.getEventReporter(), FeatureFlags(component.getFlagRepository()))
        val account = masterAccount
        return if (account != null) {
            j_2(loginProperties, configuration, reporter, savedState, account.masterToken)
        } else {
            h_2(loginProperties, configuration, reporter, savedState)
        }
    }
}
