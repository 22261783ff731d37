/*
 * Base RecyclerView adapter for preference lists whose rows can be reordered by dragging. Every
 * row inflates the same line item layout, which subclasses wrap in their own holder, and moveItem
 * reorders the shared items list in place.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.ui.ItemTouchHelperAdapter;
import ru.yandex.searchlib.widget.ext.R;

public abstract class BaseWidgetPreferencesAdapter<T, VH extends BaseListViewHolder>
        extends RecyclerView.Adapter
        implements ItemTouchHelperAdapter {

    public final List<T> items;
    public int limit;

    public BaseWidgetPreferencesAdapter(List<T> _items, int _limit) {
        this.items = _items;
        this.limit = _limit;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchlib_widget_preferences_line_item, parent, false));
    }

    public abstract BaseListViewHolder createViewHolder(final View v);

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Moves the item with adjacent swaps so the others keep their order: moving 0 to 2 in [A,B,C]
     * swaps 0-1 then 1-2, giving [B,C,A]. Equal positions change nothing, and no adapter
     * notification is sent here.
     */
    @Override
    public final void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
    }
}
