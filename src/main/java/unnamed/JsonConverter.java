package unnamed;

import org.json.JSONException;

import java.io.IOException;

import ru.yandex.searchlib.json.JsonException;

/** Turns an answer's JSON text into its type. */
public interface JsonConverter<T> {
    T convert(String json, Class<?> type) throws IOException, JSONException, JsonException;
}
