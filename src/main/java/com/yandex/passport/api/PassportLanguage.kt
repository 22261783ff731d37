package com.yandex.passport.api

/** The language a sign-in flow asks the server for; its values come with the callers that name them. */
enum class PassportLanguage
