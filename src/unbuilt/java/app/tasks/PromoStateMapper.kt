package app.tasks

import com.yandex.passport.data.network.core.q_2
import identifiers.Identifier
import serializers.KeyValueSerializer
import serializers.TextSerializer
import serializerutils.SerializerUtils

/**
 * Transformations merged into one class; [kind] selects the one that runs.
 */
class PromoStateMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * kind 0 and 1 set one flag on a ChooserMarker and pass any other value through. Kinds 2 and 3
     * convert a map to UTF-8 JSON bytes and back. Any other kind requires a String.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> if (o is ChooserMarker) o.copy(isCodeCopied = true) else o
            1 -> if (o is ChooserMarker) o.copy(isPromoCodeRevealed = true) else o
            2 -> {
                val map = o as Map<*, *>
                val json = q_2.a
                val keySerializer = TextSerializer
                // Keys are strings, values are nullable strings
                json.encodeToText(
                    KeyValueSerializer(keySerializer, SerializerUtils.orNull(keySerializer), 1),
                    map
                ).toByteArray(Charsets.UTF_8)
            }
            3 -> {
                val bytes = o as ByteArray
                val json = q_2.a
                val keySerializer = TextSerializer
                val serializer = KeyValueSerializer(keySerializer, SerializerUtils.orNull(keySerializer), 1)
                // The bytes must be UTF-8 text written with the same serializer as kind 2, or
                // decoding fails.
                json.decodeFromText(String(bytes, Charsets.UTF_8), serializer) as Map<*, *>
            }
            else -> Identifier.fromString(o as String)
        }
    }
}
