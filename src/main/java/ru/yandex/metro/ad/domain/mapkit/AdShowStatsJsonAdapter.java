/*
 * Converts AdShowStats to and from a JSON object with the keys lastTimeShown, shownTimesThisDay
 * and shownTimesTotal. The constructor prepares name options plus a long adapter and an int
 * adapter from Moshi. fromJson matches each key against the options, stores its parsed value and
 * skips unknown keys; after the object closes, it builds AdShowStats only if all three keys were
 * seen. toJson writes the same three keys in a fixed order, and both a null value and a missing
 * key end in JsonDataException.
 */
package ru.yandex.metro.ad.domain.mapkit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowStatsJsonAdapter extends JsonAdapter {
    /**
     * Order matters: selectName returns 0, 1 or 2 for the names as listed, matching the switch
     * cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    /**
     * A single int adapter is reused for both shownTimesThisDay and shownTimesTotal.
     */
    private final JsonAdapter<Integer> intAdapter;

    public AdShowStatsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("lastTimeShown", "shownTimesThisDay", "shownTimesTotal");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"lastTimeShown\",\n    …sDay\", \"shownTimesTotal\")");
        this.options = options;
        JsonAdapter longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "lastTimeShown");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::clas…),\n      \"lastTimeShown\")");
        this.longAdapter = longAdapter;
        JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "shownTimesThisDay");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class…     \"shownTimesThisDay\")");
        this.intAdapter = intAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Object result;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Each field stays null until its key is read, so null after the loop means the key was
        // absent.
        Long lastTimeShown = null;
        reader.beginObject();
        Integer shownTimesThisDay = null;
        Integer shownTimesTotal = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 marks a key not in options; both name and value are skipped, so extra keys
                // are tolerated.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, while a JSON null is rejected
                    // at once with unexpectedNull rather than treated as missing.
                    Object parsedLastTimeShown = this.longAdapter.fromJson(reader);
                    if (parsedLastTimeShown != null) {
                        lastTimeShown = (Long) parsedLastTimeShown;
                        break;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("lastTimeShown", "lastTimeShown", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"lastTime… \"lastTimeShown\", reader)");
                        throw exception;
                    }
                case 1:
                    Object parsedShownTimesThisDay = this.intAdapter.fromJson(reader);
                    if (parsedShownTimesThisDay != null) {
                        shownTimesThisDay = (Integer) parsedShownTimesThisDay;
                        break;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("shownTimesThisDay", "shownTimesThisDay", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"shownTim…ownTimesThisDay\", reader)");
                        throw exception;
                    }
                case 2:
                    Object parsedShownTimesTotal = this.intAdapter.fromJson(reader);
                    if (parsedShownTimesTotal != null) {
                        shownTimesTotal = (Integer) parsedShownTimesTotal;
                        break;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("shownTimesTotal", "shownTimesTotal", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"shownTim…shownTimesTotal\", reader)");
                        throw exception;
                    }
            }
        }
        reader.endObject();
        // Missing keys are checked in field order and only the first is reported; for example,
        // {"lastTimeShown":5,"shownTimesThisDay":1} fails with missingProperty for
        // shownTimesTotal, while {"shownTimesTotal":2} fails on lastTimeShown.
        if (lastTimeShown != null) {
            long longValue = lastTimeShown;
            if (shownTimesThisDay != null) {
                int intValue = shownTimesThisDay;
                if (shownTimesTotal != null) {
                    result = new AdShowStats(longValue, intValue, (int) shownTimesTotal);
                } else {
                    JsonDataException exception = Util.missingProperty("shownTimesTotal", "shownTimesTotal", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"shownTi…shownTimesTotal\", reader)");
                    throw exception;
                }
            } else {
                JsonDataException exception = Util.missingProperty("shownTimesThisDay", "shownTimesThisDay", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"shownTi…ownTimesThisDay\", reader)");
                throw exception;
            }
        } else {
            JsonDataException exception = Util.missingProperty("lastTimeShown", "lastTimeShown", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"lastTim… \"lastTimeShown\", reader)");
            throw exception;
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        AdShowStats adShowStats = (AdShowStats) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused before anything is written, so no partial object reaches the
        // writer.
        Objects.requireNonNull(adShowStats, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are always written in the same order, e.g.
        // {"lastTimeShown":5,"shownTimesThisDay":1,"shownTimesTotal":2}.
        writer.beginObject();
        writer.name("lastTimeShown");
        this.longAdapter.toJson(writer, Long.valueOf(adShowStats.lastTimeShown));
        writer.name("shownTimesThisDay");
        this.intAdapter.toJson(writer, Integer.valueOf(adShowStats.shownTimesThisDay));
        writer.name("shownTimesTotal");
        this.intAdapter.toJson(writer, Integer.valueOf(adShowStats.shownTimesTotal));
        writer.endObject();
    }

    /**
     * Returns a fixed label, independent of any adapter state.
     */
    public String toString() {
        String str = "GeneratedJsonAdapter(AdShowStats)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        return str;
    }
}
