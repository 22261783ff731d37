package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/** The social network the page asks to sign in with; none when the page names no known one. */
@Serializable
data class SocialAuthData(val socialConfiguration: String? = null)
