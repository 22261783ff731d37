/*
 * Keeps the history as one JSON array string in AppSettings2, reread and rewritten in full on
 * every call. add puts the item's record at the front after dropping any record with the same
 * class and JSON, so opening a row again moves it to the top instead of duplicating it. remove
 * writes back the same filtered array without adding anything. read turns the query-class records
 * back into history-flagged SuggestSearchItem rows, and clear resets the stored text to an empty
 * array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.yandex.searchlib.items.ExampleSearchItem;
import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.search.HistoryRecord;

/** The older search's history: each opened row's record (class, JSON, date), newest first, in the settings. */
public class HistoryStore {
    private final AppSettings2 settings;

    public HistoryStore(AppSettings2 settings) {
        this.settings = settings;
    }

    public void add(SearchItem item) {
        final HistoryRecord record = item.prepareForHistory();
        // The array is filtered before the new record goes in front. For example, stored [A, B]
        // plus B again gives [B, A].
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
            // The exception is rethrown unchecked, so add does not have to declare JSONException.
            throw new IllegalStateException(e);
        }
        settings.setHistory(result.toString());
    }

    /** The stored query rows (the two classes the history parser reads), newest first, as history rows. */
    public List<SuggestItem> read() {
        final List<SuggestItem> result = new ArrayList<>();
        try {
            // If the stored text is not a JSON array, or an entry lacks json or date, the loop
            // stops. The rows read so far are returned and the error is logged.
            final JSONArray stored = new JSONArray(settings.getHistory());
            for (int i = 0; i < stored.length(); i++) {
                final JSONObject entry = stored.getJSONObject(i);
                final String className = entry.optString("class");
                if (SuggestSearchItem.class.getName().equals(className)
                        || ExampleSearchItem.class.getName().equals(className)) {
                    final JSONObject json = new JSONObject(entry.getString("json"));
                    // Only the title and, when present, the url are kept. A missing url becomes
                    // null through the null fallback.
                    final SuggestItem item = new SuggestSearchItem(json.optString("title"), json.optString("url", null));
                    item.setFromHistory(true);
                    item.setHistoryDate(new Date(entry.getLong("date")));
                    result.add(item);
                }
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return result;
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
            // A failed parse leaves an empty or partial array, and add or remove then writes that
            // array back as the whole history.
            ErrorReporter.report(e);
        }
        return result;
    }
}
