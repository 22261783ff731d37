/*
 * Delegates every JsonAdapter call to a wrapped adapter and rethrows unchecked exceptions as
 * JsonException, so callers see parse and write failures as checked errors. getWrappedAdapter
 * keeps the wrapped adapter reachable.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.yandex.searchlib.informers.WrapperInformersAdapter;

@Keep
class JsonReaderAdapterWrapper<T> implements WrapperInformersAdapter<T>, TypedJsonAdapter<T> {
    @NonNull
    private final JsonAdapter<T> mWrappedAdapter;

    public JsonReaderAdapterWrapper(@NonNull final JsonAdapter<T> wrappedAdapter) {
        this.mWrappedAdapter = wrappedAdapter;
    }

    @Override
    public int getVersion() {
        return mWrappedAdapter.getVersion();
    }

    @Override
    @NonNull
    public T fromJson(@NonNull final InputStream body, final Class<T> type) throws JsonException {
        try {
            return (T) ((TypedJsonAdapter) mWrappedAdapter).fromJson(body, type);
        } catch (final RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    @NonNull
    public String toJson(final Object input) throws JsonException {
        try {
            return mWrappedAdapter.toJson(input);
        } catch (final RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public T fromJson(final InputStream body) throws IOException, JsonException {
        try {
            return mWrappedAdapter.fromJson(body);
        } catch (final EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public void toJson(@NonNull final Object input, @NonNull final OutputStream os) throws IOException, JsonException {
        try {
            mWrappedAdapter.toJson(input, os);
        } catch (final EOFException | RuntimeException e) {
            throw new JsonException(e);
        }
    }

    @NonNull
    @Override
    public JsonAdapter<T> getWrappedAdapter() {
        return mWrappedAdapter;
    }
}
