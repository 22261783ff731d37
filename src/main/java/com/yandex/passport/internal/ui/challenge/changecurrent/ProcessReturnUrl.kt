/*
 * Holds a return URL; its string form passes the URL through UrlHolder.format instead of printing
 * it raw.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.url.UrlHolder

internal data class ProcessReturnUrl(public val url: String) {

    public override fun toString(): String {
        return "ProcessReturnUrl(url=" + UrlHolder.format(url) + ")"
    }
}
