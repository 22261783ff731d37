/*
 * Action carrying the URL that the reducer stores as content.authStartUrl.
 */
package com.yandex.passport.internal.social.esia

import com.yandex.passport.common.url.UrlHolder

data class AuthStartUrl(val url: UrlHolder) : QueryHost
