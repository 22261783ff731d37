/*
 * Converts JwtResult to and from a structure with one required string element, jwt. serialize
 * writes element 0 from obj.jwt. deserialize loops over element indices from the decoder until it
 * signals the end, keeps the last jwt read and sets bit 0 of a mask. After ending the structure,
 * it throws MissingFieldException if that bit is unset.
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
public object MakeJwtTokenResultSerializer : GeneratedSerializer<JwtResult> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name refers to MakeJwtTokenRequest.Result, and element index 0 declared here
        // is what both serialize and deserialize use for jwt.
        descriptor = buildClassSerialDescriptor("com.yandex.passport.data.network.MakeJwtTokenRequest.Result") {
            element("jwt", String.serializer().descriptor, isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>>
        = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>>
        = emptyArray()

    override fun serialize(encoder: Encoder, obj: JwtResult) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, obj.jwt)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): JwtResult {
        val desc: SerialDescriptor = descriptor
        var flag = true
        var index: Int = 0
        var jwt: String? = null

        val input = decoder.beginStructure(desc)
        while (flag) {
            val i = input.decodeElementIndex(desc)
            // A result of -1 means all elements are read and ends the loop; any index besides 0
            // and -1 throws.
            when (i) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    val mask = index or 1
                    val decoded = input.decodeStringElement(desc, 0)
                    jwt = decoded
                    index = mask
                }

                else -> {
                    throw SerializationException("Unknown element index: $i")
                }
            }
        }
        input.endStructure(desc)
        // jwt is required
        if (1 != (index and 1)) {
            // Example: an empty object leaves the mask at 0 and lands here; with jwt present the
            // mask is 1, so the later jwt!! cannot fail.
            throw MissingFieldException("jwt", desc.serialName)
        }
        return JwtResult(
            jwt = jwt!!,
        )
    }
}
