/*
 * Wraps one error code; KNOWN_ERRORS lists codes that ErrorUrlHandler treats specially.
 */
package com.yandex.passport.sloth

data class SlothError(val value: String) {
    companion object {
        val KNOWN_ERRORS = setOf<String>(
            "2fa.ya_team_wrong_way",
            "register_webauthn_error",
        )
    }
}
