/*
 * Converts a DeviceAuthorizationResult to and from a structure with one required string element,
 * status. The init block builds the descriptor that serialize and deserialize both pass to the
 * encoder and decoder. childSerializers supplies the string serializer for that single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.data.network

import com.yandex.passport.data.network.DeviceAuthorizationResult as Result
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeviceAuthorizationSubmitResultSerializer : GeneratedSerializer<Result> {
    /**
     * Assigned once in init. Its serial name is the DeviceAuthorizationSubmitRequest.Result path
     * rather than the aliased class's own name.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): Result {
        var status: String? = null
        // Bit mask of the elements read so far. Bit 1 marks status and is checked after the loop
        // to detect a missing field.
        var seen0 = 0
        val localInput = decoder.beginStructure(descriptor)
        var done: Boolean
        done = false
        while (!done) {
            val index = localInput.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements.
            if (index == -1) {
                done = true
            } else if (index == 0) {
                status = localInput.decodeStringElement(descriptor, 0)
                seen0 = seen0 or 1
            } else {
                // The descriptor has only index 0, so any other index is rejected.
                throw UnknownFieldException(index)
            }
        }
        localInput.endStructure(descriptor)
        // "status" is a required field
        if ((seen0 and 1) != 1) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // The non-null assertion holds because the check above throws when status was never read.
        // For example, an input with status "ok" gives Result("ok"), while an input without status
        // fails at that check.
        return Result(status!!)
    }

    override fun serialize(encoder: Encoder, value: Result) {
        val localOutput = encoder.beginStructure(descriptor)
        // Writes status as element 0, the same index deserialize reads it from.
        localOutput.encodeStringElement(descriptor, 0, value.status)
        localOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    init {
        // The third argument is the element count. Passing false to addElement marks status as not
        // optional, which is why deserialize requires it.
        descriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.data.network.DeviceAuthorizationSubmitRequest.Result", this, 1).also {
            it.addElement("status", false)
        }
    }
}
