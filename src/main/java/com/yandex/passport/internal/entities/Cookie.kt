package com.yandex.passport.internal.entities

/** Written (first-commit files name it): a web session's cookies for a cookie sign-in, [CookieRequest]. */
typealias Cookie = CookieRequest
