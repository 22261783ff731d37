/*
 * Converts RawPushData.Action to and from a JSON object with a required string "type" and an
 * optional "payload" object. The payload is delegated to the adapter Moshi supplies for
 * RawPushData.Payload, and unknown keys are skipped while reading.
 */
package ru.yandex.metro.push.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawPushData_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawPushData.Action>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val nullablePayloadAdapter: JsonAdapter<RawPushData.Payload?> = moshi.adapter(
        RawPushData.Payload::class.java,
        emptySet(),
        "payload"
    )

    override fun fromJson(reader: JsonReader): RawPushData.Action {
        reader.beginObject()
        var type: String? = null
        var payload: RawPushData.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "type" fails at once with a JsonDataException from
                    // Util.unexpectedNull, unlike payload, which accepts null.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> payload = nullablePayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "type" key that never appeared fails here through Util.missingProperty; e.g.
        // {"payload": null} throws, while {"type": "x"} yields an Action with a null payload.
        return RawPushData.Action(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPushData.Action?) {
        // Null input is rejected with a NullPointerException; wrap the adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawPushData.Action)"
}
