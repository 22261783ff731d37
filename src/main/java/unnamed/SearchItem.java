package unnamed;

import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.HistoryRecord;

/**
 * A row of the older search screen: its title, an optional address, whether it came from the
 * history; how it is drawn and what it opens are its subclass's.
 */
public abstract class SearchItem {
    private String title;
    private String url;
    public boolean isFromHistory;

    public SearchItem() {
    }

    public SearchItem(String title) {
        this.title = title;
    }

    public SearchItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /** The layout the row is drawn in. */
    public int getViewId() {
        return LayoutIds.lamesearch_z_item_base;
    }

    public abstract int getItemType();

    public abstract void drawView(BaseSearchActivity activity, View view);

    public abstract Intent getIntent(BaseSearchActivity activity);

    /** The title and address as the history's JSON ("title", "url"). */
    public String serializeToJSON() {
        final JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("url", url);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The history's record of this row: its class, its JSON and now. */
    public HistoryRecord prepareForHistory() {
        return new HistoryRecord(getClass().getName(), serializeToJSON(), new Date());
    }
}
