package com.yandex.passport.common.core

/** Where a web page that the sign-in opens comes from (`sloth/url/ResolveFallbackUrl`: the backend's). */
enum class Origin { PASSPORT }
