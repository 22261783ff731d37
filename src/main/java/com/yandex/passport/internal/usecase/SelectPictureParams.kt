/*
 * Inputs for picture selection: the picture number, account uid and track id; toString labels them
 * Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

data class SelectPictureParams(
    val selectedPicture: Int,
    val uid: Uid,
    val trackId: String,
) {
    override fun toString(): String = "Params(selectedPicture=$selectedPicture, uid=$uid, trackId=$trackId)"
}
