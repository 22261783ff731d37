package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * clientToken defaults to null, so responses without it still decode.
 */
@Serializable
data class MasterTokenResult(
    val status: String,
    val masterToken: String,
    val clientToken: String? = null
) {
    /** The account the token is for, and when the answer was read (seconds), as `ClockedResponseParser` gives them. */
    var uid: Long? = null
    var timestampSeconds: Long = 0

    constructor(masterToken: String, uid: Long?, timestampSeconds: Long) : this("ok", masterToken) {
        this.uid = uid
        this.timestampSeconds = timestampSeconds
    }

    override fun toString() = "Result(status=$status, masterToken=$masterToken, clientToken=$clientToken)"
}
