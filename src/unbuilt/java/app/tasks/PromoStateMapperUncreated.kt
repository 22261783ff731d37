// Kinds 2 and 3 (a map as UTF-8 JSON bytes and back) and the fall-through (an identifier from a
// String) of app.tasks.PromoStateMapper: nothing in the program makes them, and they read the
// sign-in library's JSON and serializer classes (q_2, serializers.*, identifiers.Identifier),
// found nowhere. They stood in the class's `when` as these branches; this stays out of the build
// (README, "Files out of the build").
package app.tasks

import com.yandex.passport.data.network.core.q_2
import identifiers.Identifier
import serializers.KeyValueSerializer
import serializers.TextSerializer
import serializerutils.SerializerUtils

class PromoStateMapperUncreated(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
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
