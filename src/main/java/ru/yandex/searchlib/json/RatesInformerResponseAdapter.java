/*
 * Writes and reads the "stocks" block, whose data holds groups of rows; each row is a rate with
 * text, numeric value, trend, url and format. writeResponse uses the shared header for id and ttl,
 * then adds ttv and one group of rows. readResponse converts ttl and ttv from seconds to
 * milliseconds and collects the rows of the first group only into RatesItem objects for a
 * RatesInformerResponse.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.informers.main.RatesInformerResponse;

class RatesInformerResponseAdapter extends BaseInformerResponseAdapter<RatesInformerResponse> {
    /**
     * getId is the JSON block key, while getType is the informer type that the main adapter
     * matches against the response. The two differ for this block.
     */
    @Override
    public final String getId() {
        return "stocks";
    }

    @Override
    public final String getType() {
        return "currency";
    }

    /**
     * Emits {id, ttl, ttv, data:{groups:[{rows:[...]}]}}, putting all items into a single group.
     * ttl and ttv go through toSeconds, so Long.MAX_VALUE stays as is.
     */
    @Override
    public final void writeResponse(final JsonWriter writer, final InformerResponse informerResponse) throws IOException {
        final RatesInformerResponse response = (RatesInformerResponse) informerResponse;
        writer.beginObject();
        writeHeader(writer, response);
        writer.name("ttv").value(toSeconds(response.getTtv()));
        writer.name("data");
        writer.beginObject();
        writer.name("groups");
        writer.beginArray();
        writer.beginObject();
        writer.name("rows");
        writer.beginArray();
        for (final RatesInformerResponse.RatesItem item : response.items) {
            final String trend;
            final String direction = item.trend;
            // Maps the item's trend to its JSON spelling: UPWARD becomes UPWARDS, DOWNWARD becomes
            // DOWNWARDS, and any other value is written as JSON null. A null item.trend throws
            // NullPointerException in this switch.
            switch (direction) {
                case "UPWARD":
                    trend = "UPWARDS";
                    break;
                case "DOWNWARD":
                    trend = "DOWNWARDS";
                    break;
                default:
                    trend = null;
                    break;
            }
            // Writes t, trend, url and format for every item.
            final JsonWriter write = writer.beginObject()
                    .name("t")
                    .value(item.text)
                    .name("trend")
                    .value(trend)
                    .name("url")
                    .value(item.url)
                    .name("format")
                    .value(item.format);
            // v1 is omitted, not written as null, when there is no value, because readResponse
            // parses v1 with nextString, which throws on null.
            if (item.value != null) {
                write.name("v1")
                        .value(item.value);
            }
            write.endObject();
        }
        writer.endArray();
        writer.endObject();
        writer.endArray();
        writer.endObject();
        writer.endObject();
    }

    @Override
    public final InformerResponse readResponse(final JsonReader reader) throws IOException, JsonException {
        long ttl = Long.MAX_VALUE;
        long ttv = Long.MAX_VALUE;
        List<RatesInformerResponse.RatesItem> rates = null;
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case "data":
                    reader.beginObject();
                    while (reader.peek() != JsonToken.END_OBJECT) {
                        switch (reader.nextName()) {
                            case "groups":
                                reader.beginArray();
                                // An empty groups array gives an empty mutable list. The break
                                // leaves only the groups case, and the data loop goes on with its
                                // next field.
                                if (reader.peek() == JsonToken.END_ARRAY) {
                                    reader.endArray();
                                    rates = new ArrayList<RatesInformerResponse.RatesItem>();
                                    break;
                                }
                                reader.beginObject();
                                // Resets rates so that a group without rows ends as an empty list
                                // through the null check below.
                                rates = null;
                                while (reader.peek() != JsonToken.END_OBJECT) {
                                    switch (reader.nextName()) {
                                        case "rows":
                                            rates = new ArrayList<RatesInformerResponse.RatesItem>();
                                            reader.beginArray();
                                            while (reader.peek() != JsonToken.END_ARRAY) {
                                                reader.beginObject();
                                                String text = null;
                                                Float value = null;
                                                String trend = null;
                                                String format = null;
                                                String url = null;
                                                while (reader.peek() != JsonToken.END_OBJECT) {
                                                    switch (reader.nextName()) {
                                                        case "format":
                                                            format = JsonHelper.readStringOrNull(reader);
                                                            break;
                                                        case "t":
                                                            text = JsonHelper.readStringOrNull(reader);
                                                            break;
                                                        case "v1":
                                                            // v1 is read as a string, and a decimal comma is
                                                            // turned into a point, so "64,25" becomes 64.25f. A
                                                            // non-numeric string throws NumberFormatException.
                                                            value = Float.valueOf(reader.nextString().replace(',', '.'));
                                                            break;
                                                        case "url":
                                                            url = JsonHelper.readStringOrNull(reader);
                                                            break;
                                                        case "trend":
                                                            trend = JsonHelper.readStringOrNull(reader);
                                                            break;
                                                        default:
                                                            reader.skipValue();
                                                            break;
                                                    }
                                                }
                                                reader.endObject();
                                                // Every row object becomes an item even when some
                                                // fields are missing; those fields stay null.
                                                rates.add(new RatesInformerResponse.RatesItem(text, value, trend, format, url));
                                            }
                                            reader.endArray();
                                            break;
                                        default:
                                            reader.skipValue();
                                            break;
                                    }
                                }
                                reader.endObject();
                                // Groups after the first are skipped, so only the first group's
                                // rows are kept.
                                JsonHelper.skipUntilEndArray(reader);
                                reader.endArray();
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                        // Runs after every field inside data, so a data object without groups
                        // still yields an empty list.
                        if (rates == null) {
                            rates = Collections.emptyList();
                        }
                    }
                    reader.endObject();
                    break;
                case "ttl":
                    // ttl and ttv arrive in seconds, so 300 becomes 300000 ms.
                    ttl = TimeUnit.SECONDS.toMillis(reader.nextLong());
                    break;
                case "ttv":
                    ttv = TimeUnit.SECONDS.toMillis(reader.nextLong());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Covers a block with no data field, so the response always carries a non-null list.
        if (rates == null) {
            rates = Collections.emptyList();
        }
        return new RatesInformerResponse(rates, ttl, ttv);
    }
}
