package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import ru.yandex.metro.MapActivity;

/**
 * The in-window menu of a device without a menu key: the menu button opens the screen's options
 * menu under it, in place of the in-window list, which stays hidden.
 */
public final class MenuPopup {
    public MenuPopup(MapActivity activity, View button, View list, MenuItemHandler handler) {
        list.setVisibility(View.GONE);
        button.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(activity, button);
            activity.onCreateOptionsMenu(popup.getMenu());
            popup.setOnMenuItemClickListener(handler);
            popup.show();
        });
    }
}
