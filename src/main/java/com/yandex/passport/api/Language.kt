package com.yandex.passport.api

/** The way a login is asked for; its kinds come with the callers that name them. */
enum class Language
