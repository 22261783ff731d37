/*
 * Holds the raw user-info JSON text and the candidate badge names that UserBadgesMapper filters.
 */
package com.yandex.passport.internal.badges

data class BadgeParams(val rawUserInfo: String, val badges: List<String>) {
    override fun toString(): String = "Params(rawUserInfo=$rawUserInfo, badges=$badges)"
}
