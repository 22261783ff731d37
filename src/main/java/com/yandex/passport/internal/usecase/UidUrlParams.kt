/*
 * Holds a uid and a URL, and its toString prints them under the name Params instead of
 * UidUrlParams.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.url.UrlHolder

internal data class UidUrlParams(
    val uid: Uid,
    val url: UrlHolder,
) {
    override fun toString(): String {
        return "Params(uid=$uid, url=$url)"
    }
}
