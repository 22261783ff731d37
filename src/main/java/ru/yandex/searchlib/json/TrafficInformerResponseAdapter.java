/*
 * Reads and writes the traffic informer response as JSON, with getId and getType both reporting
 * "traffic". readResponse walks the fields of an already opened response object. It pulls the
 * "data" sub-object apart into rate, icon, description, url and coordinates, converts the "ttl"
 * and "ttv" second counts to milliseconds, and builds a TrafficInformerResponse. writeResponse
 * emits the same "data" layout plus "ttv" back in seconds, using the base class's writeHeader and
 * toSeconds, so its output has the shape readResponse expects.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.informers.main.TrafficInformerResponse;

class TrafficInformerResponseAdapter extends BaseInformerResponseAdapter<TrafficInformerResponse> {

    @NonNull
    @Override
    public final String getId() {
        return "traffic";
    }

    @NonNull
    @Override
    public final String getType() {
        return "traffic";
    }

    @NonNull
    @Override
    public final InformerResponse readResponse(@NonNull final JsonReader reader)
            throws IOException, JsonException {
        // Defaults used when a key is absent: rate stays -1, strings and coordinates stay null,
        // and both lifetimes stay Long.MAX_VALUE.
        int rate = -1;
        String icon = null;
        String description = null;
        String url = null;
        Double latitude = null;
        Double longitude = null;

        long ttlMillis = Long.MAX_VALUE;
        long ttvMillis = Long.MAX_VALUE;

        // The caller must already have consumed the object's opening brace; the loop stops at
        // END_OBJECT without consuming it, leaving the closing brace to the caller.
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case "data":
                    reader.beginObject();
                    while (reader.peek() != JsonToken.END_OBJECT) {
                        switch (reader.nextName()) {
                            case "icon":
                                icon = JsonHelper.readStringOrNull(reader);
                                if (icon != null) {
                                    // Icon names are upper-cased, so "abc" is stored as "ABC"; a
                                    // null icon stays null.
                                    icon = icon.toUpperCase();
                                }
                                break;
                            case "rate":
                                rate = reader.nextInt();
                                break;
                            case "url":
                                url = JsonHelper.readStringOrNull(reader);
                                break;
                            case "description":
                                description = JsonHelper.readStringOrNull(reader);
                                break;
                            case "latitude":
                                // nextDouble fails on a JSON null, which is why writeResponse
                                // leaves out null coordinates instead of writing them.
                                latitude = reader.nextDouble();
                                break;
                            case "longitude":
                                longitude = reader.nextDouble();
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
                    // Seconds become milliseconds, for example 300 becomes 300000; TimeUnit
                    // saturates at Long.MAX_VALUE instead of overflowing for huge values.
                    ttlMillis = TimeUnit.SECONDS.toMillis(ttlSeconds);
                    break;
                case "ttv":
                    final long ttvSeconds = reader.nextLong();
                    ttvMillis = TimeUnit.SECONDS.toMillis(ttvSeconds);
                    break;
                default: {
                    // Unknown keys are skipped along with any nested value, so extra fields do not
                    // break parsing.
                    reader.skipValue();
                    break;
                }
            }
        }

        return new TrafficInformerResponse(
                rate,
                icon,
                description,
                url,
                latitude,
                longitude,
                ttlMillis,
                ttvMillis
        );
    }

    @Override
    public final void writeResponse(@NonNull final JsonWriter writer, @NonNull final InformerResponse response)
            throws IOException {
        // The cast throws ClassCastException if a different response type is passed in.
        TrafficInformerResponse trafficInformerResponse = (TrafficInformerResponse) response;
        writer.beginObject();
        writeHeader(writer, trafficInformerResponse);
        writer.name("ttv").value(toSeconds(trafficInformerResponse.getTtv()));
        writer.name("data");
        // beginObject returns the same writer, so dataWriter and writer are one object, and the
        // endObject calls below close "data" first, then the outer object.
        JsonWriter dataWriter = writer.beginObject();
        dataWriter
                .name("description")
                .value(trafficInformerResponse.description)
                .name("icon")
                .value(trafficInformerResponse.icon)
                .name("rate")
                .value(trafficInformerResponse.rate)
                .name("url")
                .value(trafficInformerResponse.url);
        if (trafficInformerResponse.latitude != null) {
            dataWriter.name("latitude").value(trafficInformerResponse.latitude);
        }
        if (trafficInformerResponse.longitude != null) {
            dataWriter.name("longitude").value(trafficInformerResponse.longitude);
        }
        dataWriter.endObject();
        writer.endObject();
    }
}
