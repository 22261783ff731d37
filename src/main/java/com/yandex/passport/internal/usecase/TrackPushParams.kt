/*
 * Holds a numeric uid with optional track and push ids; toString labels it Params.
 */
package com.yandex.passport.internal.usecase

data class TrackPushParams(
    val uid: Long,
    val trackId: String?,
    val pushId: String?
) {
    override fun toString(): String =
        "Params(uid=$uid, trackId=$trackId, pushId=$pushId)"
}
