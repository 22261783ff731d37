/*
 * Serializes the JSON tree's root type by dispatching on the value's concrete subtype. It
 * deserializes by asking the JSON decoder for one whole element. The descriptor is
 * sealed-polymorphic, and dispatchElementDescriptors fills in its elements. Both directions pass
 * the codec through RecyclerSetup first.
 */
package app.json3

import app.metro.scheme2.RecyclerSetup
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object JsonElementSerializer : KSerializer<JsonElement> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "kotlinx.serialization.json.JsonElement",
        PolymorphicKind.SEALED
    ) {
        dispatchElementDescriptors()
    }

    /**
     * The decoder reads whatever element comes next, so the result may be any subtype.
     */
    override fun deserialize(decoder: Decoder): JsonElement =
        RecyclerSetup.asJsonDecoder(decoder).decodeJsonElement()

    override fun serialize(encoder: Encoder, value: JsonElement) {
        RecyclerSetup.verifyJsonEncoder(encoder)
        // Each branch hands the value to the serializer for its own subtype, which then controls
        // the output format.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(
                JsonPrimitiveSerializer,
                value
            )

            is JsonObject -> encoder.encodeSerializableValue(
                JsonObjectSerializer,
                value
            )

            is JsonArray -> encoder.encodeSerializableValue(
                JsonArraySerializer,
                value
            )
        }
    }
}
