/*
 * Reads and writes the weather informer response as JSON under the id and type "weather".
 * readResponse walks an already opened response object. It takes icon id, message, url, geo id and
 * a temperature from the "data" sub-object, and turns "ttl" and "ttv" seconds into milliseconds;
 * the temperature sub-object is handed to WeatherJsonUtils. writeResponse writes the same keys
 * back, with writeHeader and toSeconds from the base class, so its output has the shape
 * readResponse expects.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.informers.main.Temperature;
import ru.yandex.searchlib.informers.main.WeatherInformerResponse;

class WeatherInformerResponseAdapter extends BaseInformerResponseAdapter<WeatherInformerResponse> {

    @NonNull
    @Override
    public final String getId() {
        return "weather";
    }

    @NonNull
    @Override
    public final String getType() {
        return "weather";
    }

    @NonNull
    @Override
    public final InformerResponse readResponse(@NonNull final JsonReader reader)
            throws IOException, JsonException {
        String iconId = null;
        String message = null;
        String url = null;
        Integer geoId = null;
        Temperature temperature = null;

        // Both lifetimes default to Long.MAX_VALUE when the key is missing, and every data field
        // defaults to null.
        long ttlMillis = Long.MAX_VALUE;
        long ttvMillis = Long.MAX_VALUE;

        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case "data":
                    reader.beginObject();
                    while (reader.peek() != JsonToken.END_OBJECT) {
                        switch (reader.nextName()) {
                            case "iv3u1":
                                iconId = JsonHelper.readStringOrNull(reader);
                                break;
                            case "important_info":
                                message = JsonHelper.readStringOrNull(reader);
                                break;
                            case "t1":
                                // readTemperature opens and closes the nested "t1" object itself,
                                // leaving the reader on the next key.
                                temperature = WeatherJsonUtils.readTemperature(reader);
                                break;
                            case "now_url":
                                url = JsonHelper.readStringOrNull(reader);
                                break;
                            case "geoid":
                                // nextInt rejects a JSON null, so writeResponse omits geoid when
                                // it is null rather than writing it.
                                geoId = reader.nextInt();
                                break;
                            default: {
                                reader.skipValue();
                                break;
                            }
                        }
                    }
                    reader.endObject();
                    break;
                case "ttl":
                    final long ttlSeconds = reader.nextLong();
                    // For example a ttl of 900 seconds gives 900000 ms; values too large to
                    // convert saturate at Long.MAX_VALUE.
                    ttlMillis = TimeUnit.SECONDS.toMillis(ttlSeconds);
                    break;
                case "ttv":
                    final long ttvSeconds = reader.nextLong();
                    ttvMillis = TimeUnit.SECONDS.toMillis(ttvSeconds);
                    break;
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }

        // A missing "t1" becomes an empty Temperature, so the response never carries a null
        // temperature and writeTemperature, which reads its fields, can serialise it later.
        if (temperature == null) {
            temperature = new Temperature(null, null);
        }

        return new WeatherInformerResponse(
                temperature,
                iconId,
                message,
                url,
                geoId,
                ttlMillis,
                ttvMillis
                );
    }

    @Override
    public final void writeResponse(@NonNull final JsonWriter writer, @NonNull final InformerResponse response)
            throws IOException {
        WeatherInformerResponse weatherInformerResponse = (WeatherInformerResponse) response;
        writer.beginObject();
        writeHeader(writer, weatherInformerResponse);
        // Lifetime goes out in seconds, matching the unit readResponse expects when it converts
        // back to milliseconds.
        writer.name("ttv").value(toSeconds(weatherInformerResponse.getTtv()));
        writer.name("data");
        JsonWriter dataWriter = writer.beginObject();
        dataWriter
                .name("iv3u1")
                    .value(weatherInformerResponse.iconId)
                .name("important_info")
                    .value(weatherInformerResponse.message)
                .name("now_url")
                    .value(weatherInformerResponse.url);
        // writeTemperature writes its own key and nested object on the same writer, so it must
        // come before dataWriter.endObject.
        WeatherJsonUtils.writeTemperature(dataWriter, weatherInformerResponse.temperature, "t1");
        if (weatherInformerResponse.geoId != null) {
            dataWriter.name("geoid").value(weatherInformerResponse.geoId);
        }
        dataWriter.endObject();
        writer.endObject();
    }
}
