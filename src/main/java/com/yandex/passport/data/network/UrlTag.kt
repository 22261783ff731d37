/*
 * A serializable tag for a url; toString passes the url through UrlHolder.format.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.url.UrlHolder
import kotlinx.serialization.Serializable

@Serializable
data class UrlTag(val url: String) {
    override fun toString() = "Tag(url=${UrlHolder.format(url)})"
}
