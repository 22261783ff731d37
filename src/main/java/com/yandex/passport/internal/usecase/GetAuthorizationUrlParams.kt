package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import java.util.Locale

/**
 * An authorization url's request ([GetAuthorizationUrlUseCase]): the account, the ui language, the
 * url to return to, the top-level domain (none keeps the backend's host) and whether the web
 * session must be a new one. Callers give the language as a locale or as its code.
 */
internal data class GetAuthorizationUrlParams(
    val uid: Uid,
    val language: String,
    val returnUrl: String,
    val tld: String?,
    val requireWebAuth: Boolean,
) {
    constructor(uid: Uid, locale: Locale, returnUrl: String, tld: String?, requireWebAuth: Boolean) :
        this(uid, locale.language, returnUrl, tld, requireWebAuth)

    /** The host's request (`AuthorizationUrlPerformer`): the url to return to as a [UrlHolder], the host's analytics params (not sent). */
    constructor(uid: Uid, locale: Locale, returnUrl: com.yandex.passport.common.url.UrlHolder, tld: String?, analyticsParams: Map<String, String>) :
        this(uid, locale.language, returnUrl.urlString, tld, false)
}

/** The same request under the name the url restoring screen gives it. */
internal typealias AuthorizationUrlParams = GetAuthorizationUrlParams
