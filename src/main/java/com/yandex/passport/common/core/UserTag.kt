package com.yandex.passport.common.core

/**
 * A tag the backend gives a user (`UserInfoCore.tags`); a user it tags with none gets
 * [DEFAULT_TAGS] (this build's one "default" tag: the library's own list is in no file).
 */
data class UserTag(val value: String) {
    companion object {
        @JvmField
        val DEFAULT_TAGS: List<UserTag> = listOf(UserTag("default"))
    }
}
