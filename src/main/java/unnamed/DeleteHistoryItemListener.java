/*
 * Removes the row's item from the history through the activity's providers and then redraws all of
 * them, so the list stops showing it. Returning true tells the menu that the click was handled.
 */
package unnamed;

import android.view.MenuItem;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The history row's menu entry: the row leaves the history. */
public class DeleteHistoryItemListener implements MenuItem.OnMenuItemClickListener {
    private final MainActivity activity;
    private final SuggestItem item;

    public DeleteHistoryItemListener(MainActivity activity, SuggestItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.getProviders().removeFromHistory(item);
        activity.getProviders().redrawAll();
        return true;
    }
}
