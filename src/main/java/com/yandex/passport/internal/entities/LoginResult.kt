/*
 * Bundles the signed-in uid, the login action taken and an optional follow-up action response into
 * one value.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.LoginAction
import com.yandex.passport.api.PassportUid
import response.AdditionalActionResponse

internal data class LoginResult(val uid: PassportUid, val loginAction: LoginAction, val additionalActionResponse: AdditionalActionResponse?)
