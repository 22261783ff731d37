/*
 * Serializer for StatusResponse that maps it to a structure of three required string elements,
 * status, track_id and state, in that index order. deserialize accepts them in any order, tracks
 * which ones arrived in a bit mask, and hands the mask and the values to the StatusResponse
 * constructor. serialize writes all three in index order. The descriptor's index positions must
 * match both the when branches and the encode calls, since both address elements by number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object GetTrackFromMagicResponseSerializer : GeneratedSerializer<StatusResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.data.network.GetTrackFromMagicRequest.Response", GetTrackFromMagicResponseSerializer, 3).apply {
        addElement("status", false)
        addElement("track_id", false)
        addElement("state", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    /**
     * Each index sets its own bit, 1, 2 or 4. All three fields give itemMask 7, while a body
     * without track_id gives 5 and leaves trackId null. Unknown indices throw
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): StatusResponse {
        val descriptor = descriptor
        val symbol = decoder.beginStructure(descriptor)
        var itemMask = 0
        var status: String? = null
        var trackId: String? = null
        var state: String? = null
        var keepReading = true
        while (keepReading) {
            when (val index = symbol.decodeElementIndex(descriptor)) {
                -1 -> keepReading = false
                0 -> {
                    status = symbol.decodeStringElement(descriptor, 0)
                    itemMask = itemMask or 1
                }
                1 -> {
                    trackId = symbol.decodeStringElement(descriptor, 1)
                    itemMask = itemMask or 2
                }
                2 -> {
                    state = symbol.decodeStringElement(descriptor, 2)
                    itemMask = itemMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        symbol.endStructure(descriptor)
        return StatusResponse(itemMask, status, trackId, state)
    }

    /**
     * Emits indexes 0, 1 and 2 in sequence, matching the descriptor order.
     */
    override fun serialize(encoder: Encoder, value: StatusResponse) {
        val descriptor = descriptor
        val symbol = encoder.beginStructure(descriptor)
        symbol.encodeStringElement(descriptor, 0, value.status)
        symbol.encodeStringElement(descriptor, 1, value.trackId)
        symbol.encodeStringElement(descriptor, 2, value.state)
        symbol.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
