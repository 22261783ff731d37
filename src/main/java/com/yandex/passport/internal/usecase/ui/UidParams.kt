/*
 * Wraps a single account uid as a use case parameter.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

data class UidParams(
    val uid: Uid,
) {
    override fun toString(): String = "Params(uid=$uid)"
}
