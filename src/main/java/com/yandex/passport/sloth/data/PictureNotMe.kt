package com.yandex.passport.sloth.data

import kotlinx.parcelize.Parcelize

@Parcelize
internal object PictureNotMe : SlothParcelableData() {
    /**
     * Any PictureNotMe counts as equal, matching the constant hashCode below.
     */
    override fun equals(other: Any?) = this === other || other is PictureNotMe

    // Constant hash: every instance is the same singleton.
    override fun hashCode() = 513954670

    override fun toString() = "PictureNotMe"
}
