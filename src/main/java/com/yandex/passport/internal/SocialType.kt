package com.yandex.passport.internal

/** How a social configuration binds an account; its kinds come with the callers that name them. */
enum class SocialType
