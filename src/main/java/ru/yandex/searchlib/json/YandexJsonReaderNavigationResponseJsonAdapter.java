/*
 * Reads a navigation reply into NavigationResponse; writing is unsupported in both forms. The
 * reader is strict. "query" is read first and must not be null. At most three further keys follow,
 * one per FIELD_NAMES entry, in any order; any other key throws JsonException. Inside "soft" items
 * the keys are read as "id" then "name", and inside "general_soft" items as "group" then "titles",
 * in that order.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.navigation.NavigationResponse;
import ru.yandex.searchlib.navigation.NavigationResponse.GeneralTitlesGroup;
import ru.yandex.searchlib.navigation.NavigationResponse.Package;

public class YandexJsonReaderNavigationResponseJsonAdapter implements JsonAdapter {

    /**
     * Only the array's length is used, as the cap on how many keys follow "query". A repeated key
     * still uses up a slot: "url" twice plus "soft" leaves "soft" unread, and the endObject call
     * below then fails on that leftover name.
     */
    public static final String[] FIELD_NAMES = {"url", "soft", "general_soft"};

    @Override
    public void toJson(final Object value,
                       final OutputStream outputStream) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toJson(final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object fromJson(final InputStream inputStream) throws IOException, JsonException {
        final JsonReader jsonReader = JsonHelper.fromStream(inputStream);
        JsonHelper.startWithBeginObject(jsonReader);
        JsonHelper.readNameOrThrow(jsonReader, "query");
        final String query = JsonHelper.readStringOrNull(jsonReader);
        // A null query rejects the whole reply, since NavigationResponse is always built with a
        // query.
        if (query == null) {
            throw new JsonException("Query is null");
        }
        String url = null;
        List<Package> packages = null;
        List<GeneralTitlesGroup> generalSoft = null;
        // The loop also stops when the object ends, so absent fields stay null. NavigationResponse
        // then receives null, not an empty list, for a missing "soft" or "general_soft".
        for (int i = 0; i < FIELD_NAMES.length && jsonReader.peek() == JsonToken.NAME; ++i) {
            final String name = jsonReader.nextName();
            switch (name) {
                case "url":
                    url = JsonHelper.readStringOrNull(jsonReader);
                    break;
                case "soft":
                    jsonReader.beginArray();
                    packages = new ArrayList<>();
                    while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_ARRAY) {
                        // Each package object must hold exactly its two string fields; any extra
                        // key makes endObject throw.
                        jsonReader.beginObject();
                        JsonHelper.readNameOrThrow(jsonReader, "id");
                        final String id = jsonReader.nextString();
                        JsonHelper.readNameOrThrow(jsonReader, "name");
                        final String packageName = jsonReader.nextString();
                        jsonReader.endObject();
                        packages.add(new Package(id, packageName));
                    }
                    jsonReader.endArray();
                    break;
                case "general_soft":
                    jsonReader.beginArray();
                    generalSoft = new ArrayList<>();
                    while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_ARRAY) {
                        jsonReader.beginObject();
                        JsonHelper.readNameOrThrow(jsonReader, "group");
                        final String group = jsonReader.nextString();
                        JsonHelper.readNameOrThrow(jsonReader, "titles");
                        // An empty "titles" array gives a group with an empty list; a key after
                        // "titles" makes endObject throw.
                        jsonReader.beginArray();
                        final List<String> titles = new ArrayList<>();
                        while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.END_ARRAY) {
                            titles.add(jsonReader.nextString());
                        }
                        jsonReader.endArray();
                        jsonReader.endObject();
                        generalSoft.add(new GeneralTitlesGroup(group, titles));
                    }
                    jsonReader.endArray();
                    break;
                default:
                    throw new JsonException("Unknown name: " + name);
            }
        }

        // Fails if a name is still pending because the three-key limit was reached before the
        // object ended.
        jsonReader.endObject();

        return new NavigationResponse(query, url, packages, generalSoft);
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
