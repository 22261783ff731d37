package com.yandex.passport.internal.entities

/** A web session's cookies for a cookie sign-in, [CookieRequest]. */
typealias Cookie = CookieRequest
