package com.yandex.passport.internal.sloth

import android.content.Context
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.legacy.LegacyViewUtils

/** The host's licence strings for the web page: the addresses the host set, else the library's own. */
class SlothContext(private val context: Context, private val properties: PassportProperties2) {

    /** The string named [name] (one of [EulaStrings.allowedStrings]), or null for another name. */
    fun getString(name: String): String? = when (name) {
        EulaStrings.USER_AGREEMENT_URL -> LegacyViewUtils.getUserAgreementUrl(context, properties, false)
        EulaStrings.PRIVACY_POLICY_URL -> LegacyViewUtils.getPrivacyPolicyUrl(context, properties, false)
        else -> null
    }
}
