/*
 * Describes a URL as untyped lists of path parts and query entries.
 */
package com.yandex.passport.data.models

data class UrlTemplate(
    val path: List<*>,
    val query: List<*>,
)
