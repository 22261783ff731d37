/*
 * Converts the home-API main informers document to and from MainInformersResponse. A map from
 * block key, such as "traffic", "weather" or "stocks", to InformerResponseAdapter drives both
 * directions. Writing first lists the keys whose response is present and then writes each response
 * body. Reading takes that key list and hands each following object to the adapter under the
 * matching key. Region id, city and district travel as top-level fields next to the block array.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.informers.CombinableInformersAdapter;
import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.informers.InformerResponseAdapter;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.region.RegionImpl;

class HomeApiJsonReaderMainInformersResponseJsonAdapter implements CombinableInformersAdapter<MainInformersResponse>, JsonAdapter<MainInformersResponse> {
    @NonNull
    public final Map<String, InformerResponseAdapter> adapters;

    /**
     * Stores the given map as is. Both toJson and fromJson look keys up in it, so the caller's map
     * decides which blocks are written and which are parsed.
     */
    public HomeApiJsonReaderMainInformersResponseJsonAdapter(@NonNull final Map<String, InformerResponseAdapter> adapters) {
        this.adapters = adapters;
    }

    @NonNull
    public static ArrayMap createDefaultAdapters() {
        final ArrayMap adapters = new ArrayMap(MainInformers.IDS.size());
        adapters.put("traffic", new TrafficInformerResponseAdapter());
        adapters.put("weather", new WeatherInformerResponseAdapter());
        adapters.put("stocks", new RatesInformerResponseAdapter());
        return adapters;
    }

    @NonNull
    @Override
    public final Map<String, InformerResponseAdapter> getAdapters() {
        return adapters;
    }

    @NonNull
    @Override
    public final ArrayMap getDefaultAdapters() {
        return createDefaultAdapters();
    }

    @Override
    public final int getVersion() {
        return 2;
    }

    @NonNull
    @Override
    public final String toJson(final Object input) throws JsonException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void toJson(@NonNull final Object input, @NonNull final OutputStream output) throws IOException, JsonException {
        final MainInformersResponse informersResponse = (MainInformersResponse) input;
        final JsonWriter writer = JsonHelper.fromStream(output);
        writer.beginObject();
        writer.name("block");
        writer.beginArray();
        writer.beginArray();
        // A key is listed only if the response holds an informer of that adapter's getType(). For
        // example, a response with only weather writes ["weather"].
        for (final Map.Entry<String, InformerResponseAdapter> e : adapters.entrySet()) {
            if (informersResponse.getInformerResponse(e.getValue().getType()) != null) {
                writer.value(e.getKey());
            }
        }
        writer.endArray();
        // Uses the same iteration order and the same presence test as the key list, so the n-th
        // object follows the n-th key.
        for (final Map.Entry<String, InformerResponseAdapter> e : adapters.entrySet()) {
            final InformerResponse response = (InformerResponse) informersResponse.getInformerResponse(e.getValue().getType());
            if (response != null) {
                //noinspection unchecked
                adapters.get(e.getKey()).writeResponse(writer, response);
            }
        }
        writer.endArray();
        final RegionImpl region = informersResponse.getRegion();
        // Region fields are written only when a region is set. Without them, fromJson leaves city,
        // regionId and district null.
        if (region != null) {
            writer.name("geo").value(region.id);
            writer.name("city").value(region.title);
            writer.name("district").value(region.subtitle);
        }
        writer.endObject();
        // Closing the writer also closes the underlying OutputStreamWriter, and with it the
        // caller's output stream.
        writer.close();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final MainInformersResponse fromJson(@NonNull final InputStream input) throws IOException, JsonException {
        final JsonReader reader = JsonHelper.fromStream(input);
        // Peeks the opening brace leniently and throws JsonException when the document does not
        // start with an object.
        JsonHelper.startWithBeginObject(reader);

        String city = null;
        Integer regionId = null;
        String district = null;
        ArrayList responses = null;
        // hasNext is false at END_OBJECT, so the loop stops at the object's closing brace without
        // consuming it.
        while (reader.hasNext() && reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case "city":
                    city = reader.nextString();
                    break;
                case "block":
                    responses = new ArrayList<>();
                    reader.beginArray();
                    // The first element of block must be the array of key strings. Each later
                    // element is an object matched to the key at the same index.
                    final ArrayList<String> mainServices = new ArrayList<String>();
                    reader.beginArray();
                    while (reader.peek() != JsonToken.END_ARRAY) {
                        mainServices.add(reader.nextString());
                    }
                    reader.endArray();
                    for (final String mainService : mainServices) {
                        reader.beginObject();
                        // An object whose key has no registered adapter is still opened and
                        // skipped, so the reader stays aligned with the next key.
                        final InformerResponseAdapter adapter = adapters.get(mainService);
                        final InformerResponse response = adapter != null ? adapter.readResponse(reader) : null;
                        // Drops any fields the adapter did not read, so endObject succeeds
                        // wherever the adapter stopped inside the object.
                        JsonHelper.skipUntilEndObject(reader);
                        reader.endObject();
                        if (response != null) {
                            responses.add(response);
                        }
                    }
                    // Objects beyond the number of listed keys are skipped before the block array
                    // is closed.
                    JsonHelper.skipUntilEndArray(reader);
                    reader.endArray();
                    break;
                case "district":
                    district = JsonHelper.readStringOrNull(reader);
                    break;
                case "geo":
                    // geo must be an integer; nextInt fails on null.
                    regionId = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return MainInformersResponse.create(city, regionId, district, responses);
    }
}
