package com.yandex.passport.internal.ui.authsdk

import androidx.appcompat.app.AppCompatActivity

/**
 * The auth-SDK screen's host (`AuthSdkDelegate`, `AuthSdkModule` and the value provider read it).
 * Its [component] gives the flags the screen's mode is picked by
 * ([defaultMode], or [alternativeMode] behind the flag); [complete] ends the screen. Not declared:
 * nothing in the program starts it yet (its screen, `AuthSdkFragment`, has no body).
 */
class AuthSdkActivity : AppCompatActivity() {

    /** The ways the screen can show itself. */
    enum class Mode { DEFAULT, ALTERNATIVE }

    @JvmField
    var component: AuthSdkComponent? = null

    @JvmField
    val defaultMode = Mode.DEFAULT

    @JvmField
    val alternativeMode = Mode.ALTERNATIVE

    /** The screen is done: the activity closes. */
    fun complete() {
        finish()
    }

    companion object {
        /** The marker the screen's start is logged with. */
        const val INIT_MARKER = 0
    }
}
