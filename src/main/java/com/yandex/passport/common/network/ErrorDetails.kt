package com.yandex.passport.common.network

/** What a backend error body tells: its message, the cause where one is known, and the request's id. */
data class ErrorDetails(
    val message: String,
    val cause: Throwable?,
    val requestId: String?,
)
