/*
 * Serializes SuggestedLanguageResult by hand through the kotlinx serialization internal API, which
 * the file-level suppression makes reachable. The descriptor gives index 0 to status, which is
 * required, and index 1 to language, which is optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SuggestedLanguageResultSerializer : GeneratedSerializer<SuggestedLanguageResult> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.yandex.passport.data.network.SuggestedLanguageRequest.Result", this, 2).apply {
            addElement("status", false)
            addElement("language", true)
        }

    /**
     * The order must match the descriptor indices: a String for status and a nullable String for
     * language.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: KSerializer<String> = String.serializer()
        return arrayOf(stringSerializer, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SuggestedLanguageResult {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        var status: String? = null
        var language: String? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        var loop = true
        while (loop) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            val index = input.decodeElementIndex(desc)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 aborts decoding.
                        throw UnknownFieldException(index)
                    } else {
                        // The previous language value is passed as the old value for the decoder.
                        language = input.decodeNullableSerializableElement(desc, 1, String.serializer(), language)
                        seen = seen or 2
                    }
                } else {
                    status = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
            } else {
                loop = false
            }
        }
        input.endStructure(desc)
        // "status" is required
        if (seen and 1 != 1) {
            throwMissingFieldException(seen, 1, desc)
        }
        // status cannot be null here, because bit 1 is set only after status is assigned.
        return SuggestedLanguageResult(status!!, language)
    }

    override fun serialize(encoder: Encoder, value: SuggestedLanguageResult) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.status)
        val shouldEncode = output.shouldEncodeElementDefault(desc, 1)
        val language = value.language
        // A null language is left out unless the format asks for defaults. Decoding then leaves
        // language null.
        if (shouldEncode || language != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), language)
        }
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
