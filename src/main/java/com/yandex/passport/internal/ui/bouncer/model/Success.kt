/*
 * Successful bouncer result holding the account, an optional client token and the login action;
 * the additional-action response and phone number default to null and the skipped Domik steps to
 * an empty set.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.ui.domik.DomikStep
import response.AdditionalActionResponse
import java.util.EnumSet

internal data class Success(
    val account: PassportAccount,
    val clientToken: ClientToken?,
    val loginAction: LoginAction,
    val additionalActionResponse: AdditionalActionResponse? = null,
    val phoneNumber: String? = null,
    val skipFinishRegistrationActivities: EnumSet<DomikStep> = EnumSet.noneOf(DomikStep::class.java)
) : BouncerResult
