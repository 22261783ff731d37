/*
 * Converts RawPushData to and from a JSON object with the optional keys "url-scheme" and "action".
 * The property schemeUrl maps to the JSON name "url-scheme". The action value is delegated to the
 * adapter Moshi supplies for RawPushData.Action, so nested parsing happens there.
 */
package ru.yandex.metro.push.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPushDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawPushData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url-scheme", "action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "schemeUrl"
    )

    private val nullableActionAdapter: JsonAdapter<RawPushData.Action?> = moshi.adapter(
        RawPushData.Action::class.java,
        emptySet(),
        "action"
    )

    override fun fromJson(reader: JsonReader): RawPushData {
        reader.beginObject()
        var schemeUrl: String? = null
        var action: RawPushData.Action? = null
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "url-scheme", 1 is "action", and -1 is
            // any other key, which is skipped together with its value. Absent keys leave the field
            // null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> schemeUrl = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableActionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RawPushData(
            schemeUrl = schemeUrl,
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPushData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order. Whether a null field still emits its key depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url-scheme")
        nullableStringAdapter.toJson(writer, value.schemeUrl)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawPushData)"
}
