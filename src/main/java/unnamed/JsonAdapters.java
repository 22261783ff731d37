/*
 * Wraps a JsonConverter as a JsonAdapter: the adapter reads the whole stream as UTF-8 text, then
 * passes that text and the requested type to the converter. A JSONException from the converter is
 * rethrown as the library's JsonException.
 */
package unnamed;

import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import ru.yandex.searchlib.json.JsonException;

/** Adapters over converters: the stream is read as UTF-8 text and converted. */
public final class JsonAdapters {
    private JsonAdapters() {
    }

    public static <T> JsonAdapter<T> create(final JsonConverter<T> converter) {
        return new JsonAdapter<T>() {
            @Override
            public T fromJson(InputStream input, Class<?> type) throws IOException, JsonException {
                final StringBuilder text = new StringBuilder();
                final InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8);
                final char[] buffer = new char[4096];
                // The loop reads until the reader returns -1. Each pass appends only the count
                // actually read, so a short last read adds no leftover characters from the buffer.
                for (int read; (read = reader.read(buffer)) != -1; ) {
                    text.append(buffer, 0, read);
                }
                try {
                    return converter.convert(text.toString(), type);
                } catch (JSONException e) {
                    throw new JsonException(e);
                }
            }
        };
    }
}
