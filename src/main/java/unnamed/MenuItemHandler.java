package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import ru.yandex.metro.MapActivity;

/** The in-window menu's item goes to the screen's options menu handling. */
public final class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {
    private final MapActivity activity;

    public MenuItemHandler(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return activity.onOptionsItemSelected(item);
    }
}
