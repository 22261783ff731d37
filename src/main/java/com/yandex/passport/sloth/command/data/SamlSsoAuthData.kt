/*
 * Serializable payload holding an optional auth URL. Its explicit toString renders the URL through
 * UrlHolder's own string form.
 */
package com.yandex.passport.sloth.command.data

import com.yandex.passport.common.url.UrlHolder
import kotlinx.serialization.Serializable

@Serializable
data class SamlSsoAuthData(
    val authUrl: UrlHolder?
) {
    override fun toString(): String = "SamlSsoAuthData(authUrl=$authUrl)"
}
