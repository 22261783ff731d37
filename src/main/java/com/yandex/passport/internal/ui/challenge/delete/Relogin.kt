/*
 * Pairs a uid with an isPhonish flag; toString matches the data-class default format.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.core.Uid

internal data class Relogin(val uid: Uid, val isPhonish: Boolean) {
    override fun toString(): String =
        "Relogin(uid=" + uid + ", isPhonish=" + isPhonish + ")"
}
