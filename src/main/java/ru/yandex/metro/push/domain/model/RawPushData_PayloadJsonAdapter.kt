/*
 * Converts RawPushData.Payload to and from a JSON object with the optional keys "title",
 * "description" and "source". One LocalizedString adapter serves both title and description. The
 * source is delegated to the adapter Moshi supplies for RawPushData.Source, which checks its own
 * required fields, and unknown keys are skipped.
 */
package ru.yandex.metro.push.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import localization.LocalizedString

class RawPushData_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawPushData.Payload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "source")

    private val nullableLocalizedStringAdapter: JsonAdapter<LocalizedString?> = moshi.adapter(
        LocalizedString::class.java,
        emptySet(),
        "title"
    )

    private val nullableSourceAdapter: JsonAdapter<RawPushData.Source?> = moshi.adapter(
        RawPushData.Source::class.java,
        emptySet(),
        "source"
    )

    override fun fromJson(reader: JsonReader): RawPushData.Payload {
        reader.beginObject()
        var title: LocalizedString? = null
        var description: LocalizedString? = null
        var source: RawPushData.Source? = null
        while (reader.hasNext()) {
            // Indices follow options: 0 is title, 1 is description, 2 is source, and -1 is
            // anything else. Every field tolerates both absence and JSON null, so {} yields a
            // Payload with all three fields null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> title = nullableLocalizedStringAdapter.fromJson(reader)
                1 -> description = nullableLocalizedStringAdapter.fromJson(reader)
                2 -> source = nullableSourceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RawPushData.Payload(
            title = title,
            description = description,
            source = source
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPushData.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in the same order as options. Whether a null field keeps its key
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableLocalizedStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableLocalizedStringAdapter.toJson(writer, value.description)
        writer.name("source")
        nullableSourceAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawPushData.Payload)"
}
