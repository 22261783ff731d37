package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.search.HistoryRecord;

/** The older search's history: each opened row's record (class, JSON, date), newest first, in the settings. */
public class HistoryStore {
    private final AppSettings2 settings;

    public HistoryStore(AppSettings2 settings) {
        this.settings = settings;
    }

    public void add(SearchItem item) {
        final HistoryRecord record = item.prepareForHistory();
        final JSONArray kept = without(record);
        final JSONArray result = new JSONArray();
        try {
            result.put(new JSONObject()
                    .put("class", record.className)
                    .put("json", record.json)
                    .put("date", record.date.getTime()));
            for (int i = 0; i < kept.length(); i++) {
                result.put(kept.get(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        settings.setHistory(result.toString());
    }

    public void remove(SearchItem item) {
        settings.setHistory(without(item.prepareForHistory()).toString());
    }

    public void clear() {
        settings.setHistory("[]");
    }

    /** The stored records but those of the same class and JSON (case aside). */
    private JSONArray without(HistoryRecord record) {
        final JSONArray result = new JSONArray();
        try {
            final JSONArray stored = new JSONArray(settings.getHistory());
            for (int i = 0; i < stored.length(); i++) {
                final JSONObject entry = stored.getJSONObject(i);
                if (!(record.className.equals(entry.optString("class"))
                        && record.json.equalsIgnoreCase(entry.optString("json")))) {
                    result.put(entry);
                }
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return result;
    }
}
