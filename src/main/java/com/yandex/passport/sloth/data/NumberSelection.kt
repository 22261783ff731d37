package com.yandex.passport.sloth.data

import kotlinx.parcelize.Parcelize

@Parcelize
internal object NumberSelection : SlothParcelableData() {
    /**
     * Type check keeps equality working even if unparcelling yields another instance.
     */
    override fun equals(other: Any?) = this === other || other is NumberSelection

    // Constant hash: every instance is the same singleton.
    override fun hashCode() = -597387766

    override fun toString() = "Number"
}
