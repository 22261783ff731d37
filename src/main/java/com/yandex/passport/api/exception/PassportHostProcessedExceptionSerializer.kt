/*
 * Encodes and decodes the host-processed exception as a structure with a single element, errors,
 * and takes that element's serializer from the exception's own serializers list. Encoding writes
 * the one element between the start and end of the structure. Decoding reads element indices until
 * the decoder reports that none remain, keeps the last errors value, and records in a seen mask
 * whether errors was present. It then passes both the mask and the value to the exception's
 * constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.api.exception

import kotlinx.serialization.internal.GeneratedSerializer as D_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as d0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PassportHostProcessedExceptionSerializer: D_2<PassportHostProcessedException> {
    /**
     * The descriptor lists one element, errors, and marks it as not optional.
     */
    override val descriptor: SerialDescriptor = d0_2("com.yandex.passport.api.exception.PassportHostProcessedException", this, 1).apply {
        addElement("errors", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PassportHostProcessedException) {
        val varClassDesc = descriptor
        val compositeClassDesc = encoder.beginStructure(varClassDesc)
        compositeClassDesc.encodeSerializableElement(varClassDesc, 0, PassportHostProcessedException.serializers[0].value as KSerializer<List<*>?>, value.errors)
        compositeClassDesc.endStructure(varClassDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PassportHostProcessedException {
        var seen: Int = 0
        var localErrors: List<*>? = null
        val compositeClassDescInit = descriptor
        val input = decoder.beginStructure(compositeClassDescInit)
        val localSerializersInit = PassportHostProcessedException.serializers
        var done = false
        while (!done) {
            val idx = input.decodeElementIndex(compositeClassDescInit)
            // Any index other than -1 or 0 throws UnknownFieldException, because the descriptor
            // has only element 0.
            when (idx) {
                -1 -> done = true
                // Bit 0 of seen records that errors was read; if errors never arrives, the mask
                // stays 0.
                0 -> {
                    localErrors = input.decodeSerializableElement(compositeClassDescInit, 0, localSerializersInit[0].value as KSerializer<List<*>?>, localErrors) as List<*>?
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(compositeClassDescInit)
        return PassportHostProcessedException(seen, localErrors)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PassportHostProcessedException
            .serializers[0].value as KSerializer<*>)
    }

}
