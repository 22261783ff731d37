package com.yandex.passport.sloth.data

import kotlinx.parcelize.Parcelize

@Parcelize
internal object PictureAboutDevice : SlothParcelableData() {
    /**
     * Type-based match keeps equals consistent with the constant hashCode below.
     */
    override fun equals(other: Any?) = this === other || other is PictureAboutDevice

    // Constant hash: every instance is the same singleton.
    override fun hashCode() = 1863586214

    override fun toString() = "PictureAboutDevice"
}
