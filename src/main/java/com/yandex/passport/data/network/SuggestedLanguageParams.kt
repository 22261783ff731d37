package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

/** What [SuggestedLanguageRequest] sends: the environment, the sign-in track and the ui language. */
internal data class SuggestedLanguageParams(
    val environment: Environment,
    val trackId: String?,
    val language: String
)
