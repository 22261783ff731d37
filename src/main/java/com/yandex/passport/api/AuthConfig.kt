package com.yandex.passport.api

import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.internal.properties.WebAmProperties
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.AnimationTheme

/**
 * The settings a sign-in is asked with, under the names its implementation (the properties
 * builder) overrides: Kotlin properties, which a Java getter can't be overridden by. Headers and
 * cookies are string maps.
 */
interface AuthConfig {
    fun getFilter(): AccountFilter
    val socialRegistration: SocialRegistrationProperties
    val socialBinding: SocialBindingConfiguration?
    fun getClientId(): String?
    val accountType: AccountType
    val turbo: TurboAuthParams?
    val bindPhone: BindPhoneProperties?
    val theme: Theme
    val statusType: String?
    val isPrimary: Boolean
    val uid: PassportUid?
    val authProperties: AuthProperties
    val animationTheme: AnimationTheme?
    val language: String?
    val region: String?
    val isDebug: Boolean
    val isEnabled: Boolean
    val isAllowed: Boolean
    val headers: Map<String, String>
    val cookies: Map<String, String>
    val properties: WebAmProperties?
}
