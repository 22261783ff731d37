/*
 * Reads and writes the nested temperature object, with the keys "value" and "unit", used by the
 * weather adapter for its "t1" field.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.IOException;

import ru.yandex.searchlib.informers.main.Temperature;

@Keep
class WeatherJsonUtils {

    /**
     * The same constants name the keys in both directions, keeping reads and writes in step.
     */
    private static final String TEMPERATURE_VALUE_NAME = "value";
    private static final String UNIT_VALUE_NAME = "unit";

    private WeatherJsonUtils() {
    }

    @NonNull
    public static Temperature readTemperature(@NonNull final JsonReader reader)
            throws IOException, JsonException {

        Integer value = null;
        String unit = null;

        // Unlike the adapters' readResponse, this method consumes the object's braces itself, so
        // the reader must sit just before the object.
        reader.beginObject();
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case TEMPERATURE_VALUE_NAME:
                    value = reader.nextInt();
                    break;
                case UNIT_VALUE_NAME:
                    unit = JsonHelper.readStringOrNull(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new Temperature(value, unit);
    }

    public static void writeTemperature(
            @NonNull final JsonWriter writer,
            @NonNull final Temperature temperature,
            @NonNull final String name) throws IOException {
        writer.name(name);

        JsonWriter localWriter = writer.beginObject();
        // value is left out when null because readTemperature reads it with nextInt, which fails
        // on a JSON null; unit is always written and may be null.
        if (temperature.value != null) {
            localWriter.name(TEMPERATURE_VALUE_NAME).value(temperature.value);
        }
        localWriter.name(UNIT_VALUE_NAME).value(temperature.unit);
        localWriter.endObject();
    }

}
