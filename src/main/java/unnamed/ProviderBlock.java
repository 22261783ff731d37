/*
 * Renders one search provider's items into a LinearLayout. setItems replaces the list and
 * setSelected switches between a short and a full view; both redraw through refresh. Each row is
 * inflated from the item's own layout, drawn by the item, tagged with it and wired for taps.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.lamesearch.MainActivity;

/**
 * A provider's block on the older search screen: its rows, the first three of them until the block
 * is opened. A tap on a row opens it; a row of the history offers its context menu.
 */
public class ProviderBlock {
    /**
     * The row limit while the block is not selected.
     */
    private static final int CLOSED_ROWS = 3;

    private final Context context;
    private final BaseSearchActivity activity;
    private final LinearLayout block;
    private final SearchProvider provider;
    private final List<SearchItem> items = new ArrayList<>();
    private boolean selected;

    public ProviderBlock(Context context, BaseSearchActivity activity, LinearLayout block, SearchProvider provider) {
        this.context = context;
        this.activity = activity;
        this.block = block;
        this.provider = provider;
    }

    public SearchProvider getProvider() {
        return provider;
    }

    public void setItems(List<? extends SearchItem> newItems) {
        // The list is copied into this block's own list, and a null argument just empties the
        // block.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        refresh();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        refresh();
    }

    /** Draws the rows again. */
    public void refresh() {
        // Every refresh rebuilds all rows from scratch; none are updated in place.
        block.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With eight items, a closed block draws min(3, 8) = 3 rows and a selected one draws all
        // 8. Two items give 2 either way, and none give 0.
        final int count = selected ? items.size() : Math.min(CLOSED_ROWS, items.size());
        for (int i = 0; i < count; i++) {
            final SearchItem item = items.get(i);
            final View row = inflater.inflate(item.getViewId(), block, false);
            item.drawView(activity, row);
            // Keeps the item on the row as its tag, so code that holds only the view can reach it.
            row.setTag(item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A suggest row is handed to MainActivity when that is the host. Any other
                    // item, or a suggest on another activity, starts the item's own intent.
                    if (item instanceof SuggestItem && activity instanceof MainActivity) {
                        ((MainActivity) activity).onSuggestClicked((SuggestItem) item);
                    } else {
                        activity.startActivity(item.getIntent(activity));
                    }
                }
            });
            // Only suggest rows are registered for the activity's context menu.
            if (item instanceof SuggestItem) {
                activity.registerForContextMenu(row);
            }
            block.addView(row);
        }
        // A block with no rows to draw is hidden entirely.
        block.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
