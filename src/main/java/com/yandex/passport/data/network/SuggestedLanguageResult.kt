package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * The backend's suggested language answer, as [SuggestedLanguageResultSerializer] reads it: the
 * required status and the language, absent as null.
 */
@Serializable(with = SuggestedLanguageResultSerializer::class)
data class SuggestedLanguageResult(
    val status: String,
    val language: String? = null,
)
