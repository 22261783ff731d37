package unnamed;

import android.widget.AdapterView;
import androidx.fragment.app.ListFragment;

/**
 * The older list pages hand their clicks to the activity that shows them, and long presses too where
 * they have no menu of their own (the activity consumes every long press).
 */
final class ListFragments {
    private ListFragments() {
    }

    static void forwardClicks(ListFragment fragment, boolean longClicks) {
        Object activity = fragment.requireActivity();
        if (activity instanceof AdapterView.OnItemClickListener) {
            fragment.getListView().setOnItemClickListener((AdapterView.OnItemClickListener) activity);
        }
        if (longClicks && activity instanceof AdapterView.OnItemLongClickListener) {
            fragment.getListView().setOnItemLongClickListener((AdapterView.OnItemLongClickListener) activity);
        }
    }
}
