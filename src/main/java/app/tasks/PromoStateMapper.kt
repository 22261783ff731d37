package app.tasks

import java.util.UUID as Identifier
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Transformations merged into one class; [kind] selects the one that runs: 0 and 1, the promo
 * details' state; 2 and 3 (made nowhere), a map as UTF-8 JSON bytes and back; the rest (made
 * nowhere), an identifier from a String.
 */
class PromoStateMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * kind 0 and 1 set one flag on a ChooserMarker and pass any other value through.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> if (o is ChooserMarker) o.copy(isCodeCopied = true) else o
            1 -> if (o is ChooserMarker) o.copy(isPromoCodeRevealed = true) else o
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val map = o as Map<String, String?>
                val json = Json
                val keySerializer = String.serializer()
                // Keys are strings, values are nullable strings
                json.encodeToString(
                    MapSerializer(keySerializer, keySerializer.nullable),
                    map
                ).toByteArray(Charsets.UTF_8)
            }
            3 -> {
                val bytes = o as ByteArray
                val json = Json
                val keySerializer = String.serializer()
                val serializer = MapSerializer(keySerializer, keySerializer.nullable)
                // The bytes must be UTF-8 text written with the same serializer as kind 2, or
                // decoding fails.
                json.decodeFromString(serializer, String(bytes, Charsets.UTF_8)) as Map<*, *>
            }
            else -> Identifier.fromString(o as String)
        }
    }
}
