package com.yandex.passport.sloth.data

/** The kind of registration a web sign-in page offers; its kinds come with the callers that name them. */
enum class RegistrationType
