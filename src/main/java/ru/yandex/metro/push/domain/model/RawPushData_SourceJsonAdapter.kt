/*
 * Converts RawPushData.Source to and from a JSON object in which "title" (a LocalizedString) and
 * "web-url" (a string held in webUrl) are both required. Reading rejects an explicit null at its
 * key, and an absent key at the end of the object, each with a JsonDataException. Unknown keys are
 * skipped.
 */
package ru.yandex.metro.push.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import localization.LocalizedString

class RawPushData_SourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawPushData.Source>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "web-url")

    private val localizedStringAdapter: JsonAdapter<LocalizedString> = moshi.adapter(
        LocalizedString::class.java,
        emptySet(),
        "title"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "webUrl"
    )

    override fun fromJson(reader: JsonReader): RawPushData.Source {
        reader.beginObject()
        var title: LocalizedString? = null
        var webUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Adapters from Moshi return null for a JSON null, so the elvis turns that
                    // null into a JsonDataException naming the property and its JSON key.
                    title = localizedStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                1 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webUrl", "web-url", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks run only after the whole object is read, so {"title": ...} without
        // "web-url" fails here on webUrl, after any unknown keys have been skipped.
        return RawPushData.Source(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            webUrl = webUrl ?: throw Util.missingProperty("webUrl", "web-url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPushData.Source?) {
        // Null input throws a NullPointerException, so callers that need null support wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        localizedStringAdapter.toJson(writer, value.title)
        writer.name("web-url")
        stringAdapter.toJson(writer, value.webUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawPushData.Source)"
}
