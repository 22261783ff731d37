package com.yandex.passport.internal.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The library's auto-login host: signs in with the credentials a request carries (its screens,
 * `ui/autologin`, are not in the build yet).
 */
class AutoLoginActivity : AppCompatActivity() {

    companion object {
        /** The request code its result comes back under. */
        const val code = 1
    }
}
