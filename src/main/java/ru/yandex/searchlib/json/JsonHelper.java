/*
 * Collects static JSON utilities shared by the adapters. They build UTF-8 JsonReader and
 * JsonWriter instances over streams, read tokens that may be null, skip the rest of an array or
 * object or up to a given name, and check how a document starts. The skip helpers leave the
 * closing bracket for the caller to consume, which is why adapters call endObject or endArray
 * right after them.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;

import ru.yandex.searchlib.SearchLibInternalCommon;

@Keep
@SuppressWarnings("UnnecessaryThis")
public class JsonHelper {
    private JsonHelper() {
    }

    @NonNull
    public static JsonReader fromStream(@NonNull final InputStream input) throws UnsupportedEncodingException {
        return new JsonReader(new InputStreamReader(input, "UTF-8"));
    }

    @NonNull
    public static JsonWriter fromStream(@NonNull final OutputStream output) throws UnsupportedEncodingException {
        return new JsonWriter(new OutputStreamWriter(output, "UTF-8"));
    }

    public static JSONArray createJSONArray(final Collection<Map<String, Object>> objects) {
        return new JSONArray(objects);
    }

    @Nullable
    public static Integer readIntegerOrNull(@NonNull final JsonReader reader) throws IOException, JsonException {
        final Integer value;
        final JsonToken token = reader.peek();
        switch (token) {
            case STRING:
            case NUMBER:
                value = reader.nextInt();
                break;
            case NULL:
                value = null;
                reader.nextNull();
                break;
            default:
                throw new JsonException("Integer, String or null expected");
        }
        return value;
    }

    @SuppressWarnings("WeakerAccess")
    public static void readNameOrThrow(@NonNull final JsonReader reader, @NonNull final String name) throws IOException, JsonException {
        if (!name.equals(reader.nextName())) {
            throw new JsonException("Name " + name + " expected");
        }
    }

    /**
     * {@link JsonReader#nextString()} throws exception on null.
     */
    @Nullable
    public static String readStringOrNull(@NonNull final JsonReader reader) throws IOException, JsonException {
        // Unlike readNullableString in HistoryStreamAdapter, this rejects a number or any other
        // non-string token with JsonException.
        final String value;
        final JsonToken token = reader.peek();
        switch (token) {
            case STRING:
                value = reader.nextString();
                break;
            case NULL:
                value = null;
                reader.nextNull();
                break;
            default:
                throw new JsonException("String or null expected");
        }
        return value;
    }

    /**
     * Предполагается, что открывающаяся скобка уже считана.
     * Дочитывает до закрывающей скобки, {@link JsonReader#endArray()} не выполняет.
     */
    public static void skipUntilEndArray(final JsonReader reader) throws IOException {
        while (reader.peek() != JsonToken.END_ARRAY) {
            if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
            }
            reader.skipValue();
        }
    }

    /**
     * Предполагается, что открывающаяся скобка уже считана.
     * Дочитывает до закрывающей скобки, {@link JsonReader#endObject()} не выполняет.
     */
    public static void skipUntilEndObject(final JsonReader reader) throws IOException {
        // Same loop as skipUntilEndArray, stopping at the object's closing brace; a name token is
        // consumed before its value is skipped.
        while (reader.peek() != JsonToken.END_OBJECT) {
            if (reader.peek() == JsonToken.NAME) {
                reader.nextName();
            }
            reader.skipValue();
        }
    }

    /**
     * Дочитывает до имени name включительно.
     */
    public static void skipUntilName(final JsonReader reader, @NonNull final String name) throws IOException {
        boolean readedName = false;
        while (reader.peek() != JsonToken.END_OBJECT && reader.peek() != JsonToken.END_ARRAY) {
            if (reader.peek() == JsonToken.NAME) {
                readedName = name.equals(reader.nextName());
                if (readedName) {
                    return;
                }
            } else {
                reader.skipValue();
            }
        }
    }

    /**
     * Peeks the first token in lenient mode and restores strict mode in finally on every path, so
     * the rest of the document is read strictly. An AssertionError raised while peeking is logged
     * through the metrica logger and rethrown as IOException, so callers only deal with
     * IOException or JsonException.
     */
    public static void startWithBeginArray(final JsonReader reader) throws IOException, JsonException {
        reader.setLenient(true);
        try {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
            } else {
                throw new JsonException("Begin array expected");
            }
        } catch (final IOException e) {
            throw e;
        } catch (final AssertionError ex) {
            SearchLibInternalCommon.getMetricaLogger().logError("Fail read BEGIN_ARRAY from stream", ex);
            throw new IOException(ex);
        } finally {
            reader.setLenient(false);
        }
    }

    /**
     * Follows the same steps as startWithBeginArray, with the same lenient peek, logging and
     * conversion, but for an opening brace.
     */
    public static void startWithBeginObject(final JsonReader reader) throws IOException, JsonException {
        reader.setLenient(true);
        try {
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
            } else {
                throw new JsonException("Begin object expected");
            }
        } catch (final IOException e) {
            throw e;
        } catch (final AssertionError ex) {
            SearchLibInternalCommon.getMetricaLogger().logError("Fail read BEGIN_OBJECT from stream", ex);
            throw new IOException(ex);
        } finally {
            reader.setLenient(false);
        }
    }
}
