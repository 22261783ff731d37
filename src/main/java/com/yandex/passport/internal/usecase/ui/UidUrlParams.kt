/*
 * Pairs a URL with the account uid that AuthorizationUrlUseCase restores and authorizes it for.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

data class UidUrlParams(
    val url: String,
    val uid: Uid,
) {
    override fun toString(): String = "Params(url=$url, uid=$uid)"
}
