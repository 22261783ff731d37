package ru.yandex.searchlib.informers;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;

import ru.yandex.searchlib.json.JsonException;

/** Reads and writes one informer's object of the informers server's answer. */
public interface InformerResponseAdapter<R extends InformerResponse> {
    /** The informer type whose response this adapter reads ("weather", "traffic", "currency"). */
    String getType();

    InformerResponse readResponse(JsonReader reader) throws IOException, JsonException;

    void writeResponse(JsonWriter writer, InformerResponse response) throws IOException;
}
