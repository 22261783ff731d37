/*
 * Serializable status reply whose three string fields must all be present.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The secondary constructor checks the mask before its non-null assertions run. A mask of 5 gives
 * 5 and 7 = 5, which is not 7, so it throws.
 */
@Serializable
internal data class StatusResponse(
    val status: String,
    val trackId: String,
    val state: String,
) {
    /** The hand-written decoder's form: the mask of the fields read (1, 2, 4); an unread one fails. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, status: String?, trackId: String?, state: String?) : this(
        status.also { if (seen0 and 7 != 7) throwMissingFieldException(seen0, 7, serializer().descriptor) }!!,
        trackId!!,
        state!!,
    )

    override fun toString(): String = "Response(status=$status, trackId=$trackId, state=$state)"
}
