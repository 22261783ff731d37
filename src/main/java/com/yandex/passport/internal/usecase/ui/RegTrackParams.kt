package com.yandex.passport.internal.usecase.ui

import app.holder.TaggedHolder
import com.yandex.passport.internal.ui.domik.DomikTrack

data class RegTrackParams(
    val regTrack: DomikTrack,
    val phone: String,
    val callback: TaggedHolder<*>,
) {
    /**
     * Prints as "Params(...)" and includes the phone value unmasked.
     */
    override fun toString(): String = "Params(regTrack=$regTrack, phone=$phone, callback=$callback)"
}
