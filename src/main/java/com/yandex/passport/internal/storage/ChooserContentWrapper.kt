/*
 * Serializes a storage entry as its bare text: the value passes through as a string primitive,
 * unchanged both ways.
 */
package com.yandex.passport.internal.storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One entry of the storage's string set ([PreferencesSerializer]'s), as its text
 * ([StorageCompanion] hands it out).
 */
object ChooserContentWrapper : KSerializer<String> {

    /**
     * A STRING primitive kind lets formats write each entry as a plain string rather than an
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.yandex.passport.internal.storage.Entry", PrimitiveKind.STRING)

    /**
     * No conversion happens, so deserialize's decodeString returns exactly the string written
     * here.
     */
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
}
