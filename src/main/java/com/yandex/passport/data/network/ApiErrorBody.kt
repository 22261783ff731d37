package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * A backend error body (the serialization plugin makes its companion and serializer). Only extras is
 * required; an absent field stays null.
 */
@Serializable
class ApiErrorBody(
    val code: String? = null,
    val primary: ErrorDetail? = null,
    val secondary: ErrorDetail? = null,
    val entries: List<String>? = null,
    val extras: Map<String, String>,
)
