/*
 * Decodes and encodes CountrySuggestionResponse as a two-element structure: a status string and a
 * list of PhoneCountry. The descriptor fixes each element's index, and deserialize reads elements
 * in whatever order decodeElementIndex yields them until it signals the end. Each element read
 * sets its bit in a mask. The mask and both values, null if absent, are passed to the response's
 * constructor, while serialize writes both elements in index order.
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
internal object CountrySuggestionResultSerializer :
    GeneratedSerializer<CountrySuggestionResponse> {
    /**
     * Registration order sets index 0 to status and index 1 to country; both are marked
     * non-optional, and every method below uses these indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.data.network.CountrySuggestionRequest.Result", this, 2).apply {
        addElement("status", false)
        addElement("country", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CountrySuggestionResponse.childSerializers
        return arrayOf(String.serializer(), serializers[1].value as KSerializer<List<PhoneCountry>>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CountrySuggestionResponse {
        val input = decoder.beginStructure(descriptor)
        val serializers = CountrySuggestionResponse.childSerializers
        var status: String? = null
        var country: List<PhoneCountry>? = null
        // bit mask of the elements that were read
        var seenFields = 0
        var decoding = true
        while (decoding) {
            // The decoder returns -1 once the structure ends, and any index other than 0 or 1
            // raises UnknownFieldException; a body with only status leaves the mask at 1, and one
            // with both leaves it at 3.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    status = input.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    // The list read so far is passed as the previous value, so a repeated country
                    // key reaches the list serializer together with it.
                    country = input.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<PhoneCountry>>, country)
                    seenFields = seenFields or 2
                }

                -1 -> decoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return CountrySuggestionResponse(seenFields, status, country)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CountrySuggestionResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.status)
        output.encodeSerializableElement(descriptor, 1, CountrySuggestionResponse.childSerializers[1].value as KSerializer<List<PhoneCountry>>, value.country)
        output.endStructure(descriptor)
    }
}
