/*
 * Builds the long-press menu for the station search list. The pressed row's object is looked up in
 * the activity's adapter by the menu info's position, and menu entries are added according to that
 * object's type.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import ru.yandex.metro.FilterStationsActivity;
import ru.yandex.metro.R;

/** The older station search's long press on a station: bookmark it, or drop it from the history. */
public final class StationContextMenuListener implements View.OnCreateContextMenuListener {
    private final FilterStationsActivity activity;

    public StationContextMenuListener(FilterStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The cast assumes the menu was registered on an AdapterView, whose menu info is an
        // AdapterContextMenuInfo.
        Object item = FilterStationsActivity.getAdapter(activity).getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        // A row of any other type adds nothing, so its menu stays empty.
        if (item instanceof Station || item instanceof StationHistoryItem || item instanceof StationSearchResult) {
            menu.add(0, R.id.action_favorite, 0, R.string.station_item_dialog_add);
        }
        // A history row gets both entries: bookmark first (order 0), then remove from history
        // (order 1).
        if (item instanceof StationHistoryItem) {
            menu.add(0, R.id.action_history, 1, R.string.remove_from_history);
        }
    }
}
