package com.yandex.passport.internal.sloth

/** The names of the licence strings that the web page may ask for (`getCustomEulaStrings`). */
object EulaStrings {
    const val USER_AGREEMENT_URL = "userAgreementUrl"
    const val PRIVACY_POLICY_URL = "privacyPolicyUrl"

    val allowedStrings: Set<String> = setOf(USER_AGREEMENT_URL, PRIVACY_POLICY_URL)
}
