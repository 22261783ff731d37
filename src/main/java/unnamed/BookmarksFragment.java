/*
 * Shows the bookmarks in a list fragment, forwards row taps through ListFragments and offers a
 * two-item context menu on long press. The adapter is made once the view exists, because it needs
 * a context.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import ru.yandex.metro.R;

/** The older list of bookmarked stations; a long press deletes one or puts it in the history. */
public class BookmarksFragment extends ListFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new BookmarksAdapter(requireContext()));
        ListFragments.forwardClicks(this, false);
        registerForContextMenu(getListView());
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        // Both menu items share group 0, and their orders 0 and 1 put delete above the history
        // entry.
        menu.add(0, R.id.context_menu_delete_bookmark, 0, R.string.delete_bookmark);
        menu.add(0, R.id.context_menu_bookmark_add_history, 1, R.string.add_to_history);
    }

    public ListAdapter getAdapter() {
        return getListAdapter();
    }
}
