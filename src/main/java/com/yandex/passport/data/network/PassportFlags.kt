package com.yandex.passport.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
internal data class PassportFlags(
    val flags: List<String>,
) {
    /** The hand-written decoder's form: the mask of the fields read; "flags" unread fails. */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    constructor(seen0: Int, flags: List<*>?) : this(
        flags.also { if (seen0 and 1 != 1) throwMissingFieldException(seen0, 1, serializer().descriptor) } as List<String>
    )

    companion object {
        /** The element serializers, by index, that the hand-written serializer reads. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(String.serializer()) })
    }

    /**
     * Prints the short label Passport rather than the class name.
     */
    override fun toString(): String = "Passport(flags=$flags)"
}
