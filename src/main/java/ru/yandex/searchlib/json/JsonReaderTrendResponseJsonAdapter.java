/*
 * Converts trend replies between TrendResponse and a JSON object with "age", "trends" (an array of
 * objects holding "query") and "meta". Writing streams to an OutputStream and closes the writer in
 * a finally block. Reading accepts keys in any order, skips unknown ones, trims queries and drops
 * blank ones, and rejects a reply that has no trends array. The String-returning toJson is
 * unsupported.
 */
package ru.yandex.searchlib.json;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.informers.trend.TrendResponse;

public class JsonReaderTrendResponseJsonAdapter implements JsonAdapter {

    @Override
    public void toJson(final Object value,
                       final OutputStream outputStream) throws IOException {
        // A value of any other type fails here with ClassCastException.
        final TrendResponse trendResponse = (TrendResponse) value;
        JsonWriter writer = null;
        try {
            writer = JsonHelper.fromStream(outputStream);
            writer.beginObject();

            writer.name("age").value(trendResponse.age);

            final List<String> trends = trendResponse.trends;
            // A null list writes no "trends" key at all, so reading that output back fails with
            // "Trend response is null". An empty list writes "trends": [] and reads back as an
            // empty list.
            if (trends != null) {
                writer.name("trends");
                writer.beginArray();
                for (String trend : trends) {
                    writer.beginObject();
                    // Each trend is wrapped as {"query": ...}, the shape fromJson reads back.
                    writer.name("query").value(trend);
                    writer.endObject();
                }
                writer.endArray();
            }

            // A null meta is written as JSON null, which fromJson consumes through its NULL check
            // and keeps as null.
            writer.name("meta").value(trendResponse.meta);

            writer.endObject();
        } finally {
            if (writer != null) {
                // A close failure is swallowed so it cannot replace an exception already thrown
                // from the try block.
                try {
                    writer.close();
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
    }

    @Override
    public String toJson(final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object fromJson(final InputStream inputStream) throws IOException, JsonException {
        JsonReader jsonReader;
        jsonReader = JsonHelper.fromStream(inputStream);
        JsonHelper.startWithBeginObject(jsonReader);
        // Stays 0 when the reply has no "age" key.
        long age = 0;
        List<String> trends = null;
        String meta = null;
        while (jsonReader.peek() != JsonToken.END_OBJECT) {
            final String nextName = jsonReader.nextName();
            switch (nextName) {
                case "age":
                    age = jsonReader.nextLong();
                    break;
                case "trends":
                    jsonReader.beginArray();
                    trends = new ArrayList<>();
                    while (jsonReader.peek() != JsonToken.END_ARRAY) {
                        jsonReader.beginObject();
                        String trend = null;
                        while (jsonReader.peek() != JsonToken.END_OBJECT) {
                            final String name = jsonReader.nextName();
                            switch (name) {
                                case "query":
                                    // Trimmed before storing: " news " becomes "news", while "   "
                                    // becomes null and the item is dropped at the null check
                                    // below.
                                    trend = isEmpty(jsonReader.nextString());
                                    break;
                                default:
                                    // Extra keys inside a trend item are skipped, so an item
                                    // without "query" is dropped rather than rejected.
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                        if (trend != null) {
                            trends.add(trend);
                        }
                    }
                    jsonReader.endArray();
                    break;
                case "meta":
                    // An explicit null is consumed so the reader moves on to the next key; meta
                    // then stays null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        meta = jsonReader.nextString();
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();

        // Only a missing "trends" key lands here; "trends": [] passes and yields an empty list.
        if (trends == null) {
            throw new JsonException("Trend response is null");
        }

        return new TrendResponse(age, trends, meta);
    }

    @Override
    public int getVersion() {
        return 2;
    }

    /**
     * Returns the trimmed text, or null if it is null or blank.
     */
    private static String isEmpty(final String text) {
        final String trimmed = trimNullable(text);
        return TextUtils.isEmpty(trimmed) ? null : trimmed;
    }

    private static String trimNullable(final String text) {
        return text == null ? null : text.trim();
    }
}
