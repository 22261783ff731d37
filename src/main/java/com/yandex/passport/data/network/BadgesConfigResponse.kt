package com.yandex.passport.data.network

/** The badges' configuration as the backend answered it (`TransformingRequest`): [value] is the text that `BadgesStorage` caches. */
data class BadgesConfigResponse(val value: String)
