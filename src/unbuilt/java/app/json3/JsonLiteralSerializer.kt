/*
 * Reads a literal by decoding a JSON element and requiring it to be a JsonLiteral. Writes one as
 * the narrowest primitive its text allows. Quoted literals go out as strings, and literals with an
 * inline descriptor go out as strings through that inline encoder. The rest are tried as long,
 * unsigned long, double and boolean in turn.
 */
package app.json3

import app.metro.scheme2.RecyclerSetup
import json.tree.JsonTreeErrors
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonLiteralSerializer : KSerializer<JsonLiteral> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.serialization.json.JsonLiteral",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val element = RecyclerSetup.asJsonDecoder(decoder).decodeJsonElement()
        // Any other element, such as an object, throws a decoding exception with position -1 and
        // the element's text.
        return element as? JsonLiteral
            ?: throw JsonTreeErrors.createDecodingException(
                -1,
                "Unexpected JSON element, expected JsonLiteral, had ${element::class}",
                element.toString()
            )
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        RecyclerSetup.verifyJsonEncoder(encoder)
        val content = value.content

        if (value.isString) {
            encoder.encodeString(content)
            return
        }

        value.inlineDescriptor?.let {
            encoder.encodeInline(it).encodeString(content)
            return
        }

        // Unquoted content is written as the first primitive type that can parse it.
        val long = content.toLongOrNull()
        // Text such as "1" is parsed as a long first and never reaches the double branch.
        if (long != null) {
            encoder.encodeLong(long)
            return
        }

        // This is reached only when the text overflows Long. For example, "18446744073709551615"
        // fits ULong; toLong wraps it to -1, and the ULong inline descriptor marks it as unsigned.
        val unsignedUlong = content.toULongOrNull()
        if (unsignedUlong != null) {
            encoder.encodeInline(ULong.serializer().descriptor)
                .encodeLong(unsignedUlong.toLong())
            return
        }

        // Text such as "1.5" or "1e3" lands here.
        val double = content.toDoubleOrNull()
        if (double != null) {
            encoder.encodeDouble(double)
            return
        }
        // Only the exact lowercase "true" or "false" parse here.
        val boolean = content.toBooleanStrictOrNull()
        if (boolean != null) {
            encoder.encodeBoolean(boolean)
            return
        }
        // Any other unquoted text is written as a string.
        encoder.encodeString(content)
    }
}
