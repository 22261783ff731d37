/*
 * Supplies the shared header for informer response writers: each subclass names its block id, and
 * writeHeader emits that id and the response TTL in seconds as the first two fields of an object
 * the caller has already opened.
 */
package ru.yandex.searchlib.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.informers.InformerResponseAdapter;

abstract class BaseInformerResponseAdapter<R extends InformerResponse> implements InformerResponseAdapter<R> {
    public final void writeHeader(final JsonWriter writer, final InformerResponse response) throws IOException {
        writer.name("id").value(getId());
        writer.name("ttl").value(toSeconds(response.getTtl()));
    }

    public abstract String getId();

    /**
     * Converts milliseconds to whole seconds by truncation, so 1500 ms gives 1. Long.MAX_VALUE,
     * the value readers use when no ttl was sent, passes through unchanged so it survives a round
     * trip.
     */
    public static long toSeconds(long milliseconds) {
        return (milliseconds != Long.MAX_VALUE ? TimeUnit.MILLISECONDS.toSeconds(milliseconds) : milliseconds);
    }
}
