package com.yandex.passport.internal.sloth.webauthn

import android.app.Activity

/**
 * The web-authn screen's key client, which its component gives out and the screen attaches to
 * itself ([attach]) before it shows; making a key takes the platform's FIDO2 client, which no
 * registry here serves, so no member makes one.
 */
class WebAuthnClient {
    /** The screen that a key would be made for. */
    var activity: Activity? = null
        private set

    fun attach(activity: Activity) {
        this.activity = activity
    }

    /** The screen's challenge unregistered: it closed (`compose.ProgressComposables.ProgressContent`). */
    fun detach() {
        activity = null
    }
}
