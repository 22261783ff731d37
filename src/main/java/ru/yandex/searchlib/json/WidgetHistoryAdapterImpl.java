/*
 * Serialises a list of history items to a UTF-8 stream as an object holding a "history" array. It
 * reads that shape back by checking the root key and handing the array to
 * HistoryStreamAdapter.readItems. Only the stream forms work; the String form of toJson throws.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import ru.yandex.searchlib.history.HistoryItem;

public class WidgetHistoryAdapterImpl implements JsonAdapter<List<HistoryItem>> {

    @Override
    public final int getVersion() {
        return 1;
    }

    @NonNull
    @Override
    public final String toJson(@NonNull final Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void toJson(@NonNull Object value, @NonNull OutputStream stream)
            throws IOException, JsonException {
        List<HistoryItem> history = (List<HistoryItem>) value;
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(stream, "UTF-8"));
        writer.beginObject().name("history");
        writer.beginArray();
        for (HistoryItem item : history) {
            if (item == null) {
                throw new JsonException("item must not be null");
            }
            writer.beginObject();
            // Keys do not match the field names: "text" holds category, "query" holds text and
            // "url" holds source.
            writer.name("text")
                    .value(item.category)
                    .name("query")
                    .value(item.text)
                    .name("url")
                    .value(item.source);
            writer.endObject();
        }
        writer.endArray();
        writer.endObject();
        // Closing the JsonWriter flushes buffered output and closes the caller's stream too.
        writer.close();
    }

    @Nullable
    @Override
    public final List<HistoryItem> fromJson(@NonNull InputStream stream) throws IOException, JsonException {
        JsonReader reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
        try {
            reader.beginObject();
            // Only the first key is checked; anything other than "history" there is rejected.
            if ("history".equals(reader.nextName())) {
                List<HistoryItem> historyItems = HistoryStreamAdapter.readItems(reader);
                reader.close();
                return historyItems;
            } else {
                throw new JsonException("Root name is not \"history\"");
            }
        } catch (IllegalStateException e) {
            throw new JsonException(e);
        }
    }
}
