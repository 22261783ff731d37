/*
 * Pairs a uid with a host string; toString prints both under the label Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

internal data class UidHostParams(
    val uid: Uid,
    val host: String
) {
    override fun toString(): String = "Params(uid=$uid, host=$host)"
}
