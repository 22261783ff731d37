/*
 * fromJson keeps only the string-valued members, and toJson writes a null value as JSON null and
 * otherwise each entry as one name and string pair.
 */
package localization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Reads and writes a [LocalizedString] as a JSON object of language codes to texts. */
class LocalizedStringJsonAdapter : JsonAdapter<LocalizedString>() {
    override fun fromJson(reader: JsonReader): LocalizedString {
        // A LinkedHashMap keeps the order the members arrive in, which toJson then writes back.
        val texts = LinkedHashMap<String, String>()
        reader.beginObject()
        while (reader.hasNext()) {
            val language = reader.nextName()
            // Other values, such as null or a nested object, are skipped whole, so
            // {"en":"Hi","ru":null} gives only en; a repeated code keeps its last string.
            if (reader.peek() == JsonReader.Token.STRING) texts[language] = reader.nextString() else reader.skipValue()
        }
        reader.endObject()
        return LocalizedString(texts)
    }

    override fun toJson(writer: JsonWriter, value: LocalizedString?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        for ((language, text) in value.texts) writer.name(language).value(text)
        writer.endObject()
    }
}
