package unnamed;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.json.JsonException;

/** An adapter that reads a whole answer into its type. */
public interface JsonAdapter<T> extends JsonAdapterFactory.Adapter {
    @Override
    T fromJson(InputStream input, Class<?> type) throws IOException, JsonException;
}
