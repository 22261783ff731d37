/*
 * Declares the contract of a JSON adapter: a version number, writing an object to a String or into
 * an OutputStream, and parsing a T from an InputStream.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface JsonAdapter<T> {
    int getVersion();

    @NonNull
    String toJson(final Object value) throws JsonException;

    void toJson(@NonNull final Object value, @NonNull final OutputStream os) throws IOException, JsonException;

    T fromJson(InputStream body) throws IOException, JsonException;
}
