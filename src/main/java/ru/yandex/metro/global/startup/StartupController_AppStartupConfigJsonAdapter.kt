/*
 * Reads and writes StartupController.AppStartupConfig as a JSON object with a single "features"
 * key that holds a list of strings. fromJson walks the object, fills features through the list
 * adapter and skips every other key; toJson writes that one key back.
 */
package ru.yandex.metro.global.startup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StartupController_AppStartupConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartupController.AppStartupConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("features")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "features"
    )

    override fun fromJson(reader: JsonReader): StartupController.AppStartupConfig {
        reader.beginObject()
        var features: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "features" and -1 for any other name, and a repeated key
            // overwrites the earlier value. A missing key or a JSON null leaves features null.
            when (reader.selectName(options)) {
                0 -> features = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartupController.AppStartupConfig(
            features
        )
    }

    override fun toJson(writer: JsonWriter, value: StartupController.AppStartupConfig?) {
        // Null input is rejected, so callers that need nullable values wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        nullableListOfStringAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartupController.AppStartupConfig)"
}
