/*
 * Converts BiometricTrackInitResult to and from a structure with one required string element,
 * track_id. The descriptor is built once in init and shared by serialize and deserialize, so
 * element index 0 means track_id in both directions. Decoding reads element indices until the
 * decoder reports the end and records each field it sees as a bit in a mask. Only after closing
 * the structure does it check the mask and build the result.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object BiometricTrackInitResultSerializer : GeneratedSerializer<BiometricTrackInitResult> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is BiometricTrackInitRequest.Result rather than this class's own name.
        descriptor = buildClassSerialDescriptor("com.yandex.passport.data.network.BiometricTrackInitRequest.Result") {
            element("track_id", String.serializer().descriptor, isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>>
        = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>>
        = emptyArray()

    override fun serialize(encoder: Encoder, obj: BiometricTrackInitResult) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, obj.trackId)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): BiometricTrackInitResult {
        val desc: SerialDescriptor = descriptor
        var flag = true
        var index: Int = 0
        var trackId: String? = null

        val input = decoder.beginStructure(desc)
        while (flag) {
            // -1 is the decoder's end-of-structure marker, and any index other than 0 or -1 is
            // rejected below.
            val i = input.decodeElementIndex(desc)
            when (i) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    // Bit 0 marks track_id as seen; a repeated key just overwrites trackId with
                    // the later value.
                    val mask = index or 1
                    val decoded = input.decodeStringElement(desc, 0)
                    trackId = decoded
                    index = mask
                }

                else -> {
                    throw SerializationException("Unknown element index: $i")
                }
            }
        }
        input.endStructure(desc)
        // track_id is required
        if (1 != (index and 1)) {
            // Example: decoding {} leaves the mask at 0, so this throws; {"track_id":"abc"} sets
            // the mask to 1 and yields trackId abc, so the trackId!! below cannot fail.
            throw MissingFieldException("track_id", desc.serialName)
        }
        return BiometricTrackInitResult(
            trackId = trackId!!,
        )
    }
}
