package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.json.JsonException;

/** A search row of the given type from its history JSON ("title", "url"), made with its (title, url) constructor. */
public class SearchItemConverter<T extends SuggestItem> implements JsonConverter<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T convert(String json, Class<?> type) throws JSONException, JsonException {
        final JSONObject object = new JSONObject(json);
        try {
            return (T) type.getConstructor(String.class, String.class)
                    .newInstance(object.optString("title"), object.optString("url", null));
        } catch (ReflectiveOperationException e) {
            throw new JsonException(e);
        }
    }
}
