/*
 * Parses a JSON array text into HistoryRecord objects in array order, turning each stored
 * millisecond count into a Date.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.yandex.searchlib.search.HistoryRecord;

/** The older search's history: an array of records, each its row's class, JSON and time (ms). */
public class HistoryConverter implements JsonConverter<List<HistoryRecord>> {
    @Override
    public List<HistoryRecord> convert(String json, Class<?> type) throws JSONException {
        final JSONArray array = new JSONArray(json);
        final List<HistoryRecord> records = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject record = array.getJSONObject(i);
            // getString and getLong throw for a record missing className, json or date, so one bad
            // record fails the whole conversion. The type argument is not used.
            records.add(new HistoryRecord(record.getString("className"), record.getString("json"),
                    new Date(record.getLong("date"))));
        }
        return records;
    }
}
