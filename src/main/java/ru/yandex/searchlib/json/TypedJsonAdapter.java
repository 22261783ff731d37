/*
 * Adds to JsonAdapter a read that is told the target class explicitly.
 */
package ru.yandex.searchlib.json;

import java.io.InputStream;

public interface TypedJsonAdapter<T> extends JsonAdapter<T> {

    @SuppressWarnings("SameParameterValue")
    T fromJson(InputStream stream, Class<T> clazz) throws JsonException;
}
