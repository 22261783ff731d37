/*
 * Parcelable result holding the selected picture index, which toString labels Success.
 */
package com.yandex.passport.sloth.data

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PictureSuccess(val selectedPicture: Int) : SlothParcelableData() {
    override fun toString() = "Success(selectedPicture=$selectedPicture)"
}
