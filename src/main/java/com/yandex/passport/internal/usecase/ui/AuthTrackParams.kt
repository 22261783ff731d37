/*
 * Groups an SMS auth track, an optional earlier track id (null by default) and four callbacks into
 * one immutable value that a use case receives as its parameters.
 */
package com.yandex.passport.internal.usecase.ui

import app.dispatch.ErrorCallback
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserCallback
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.relogin.ReloginCallback

internal data class AuthTrackParams(
    val authTrack: AuthBySmsTrack,
    val previewsTrackId: String? = null,
    val onCanAuthorizeBySms: ReloginCallback,
    val onCanRegister: ChooserCallback,
    val onSocialAuth: ChooserCallback,
    val onError: ErrorCallback,
) {
    /**
     * Prints every property but labels the value "Params", as the other parameter classes here do.
     */
    override fun toString(): String =
        "Params(authTrack=$authTrack, previewsTrackId=$previewsTrackId, onCanAuthorizeBySms=$onCanAuthorizeBySms, " +
            "onCanRegister=$onCanRegister, onSocialAuth=$onSocialAuth, onError=$onError)"
}
