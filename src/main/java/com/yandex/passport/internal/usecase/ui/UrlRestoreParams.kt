/*
 * Holds the URL to restore and the account uid it belongs to.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid

internal data class UrlRestoreParams(
    val url: String,
    val uid: Uid
) {
    override fun toString(): String = "Params(url=$url, uid=$uid)"
}
