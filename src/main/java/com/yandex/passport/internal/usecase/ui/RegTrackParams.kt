package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.internal.ui.domik.DomikTrack

data class RegTrackParams(
    val regTrack: DomikTrack,
    val phone: String,
    /** Gets the track with the number on it and the backend's answer to the sms asked for ([StartRegistrationUseCase]). */
    val callback: (DomikTrack, Result<CodeStatusResult>) -> Any?,
) {
    /**
     * Prints as "Params(...)" and includes the phone value unmasked.
     */
    override fun toString(): String = "Params(regTrack=$regTrack, phone=$phone, callback=$callback)"
}
