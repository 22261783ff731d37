/*
 * Parcelable data carrying a selected picture index, which toString labels Picture.
 */
package com.yandex.passport.sloth.data

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PictureSelection(val selectedPicture: Int) : SlothParcelableData() {
    override fun toString() = "Picture(selectedPicture=$selectedPicture)"
}
