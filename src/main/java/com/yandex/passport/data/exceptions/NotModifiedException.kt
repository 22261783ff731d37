package com.yandex.passport.data.exceptions

/**
 * The backend's "not modified" (HTTP 304) to a request that sent the answer's ETag, which leaves
 * the answer kept before in force (`ResponseConverter`).
 */
object NotModifiedException : Exception("not modified")
