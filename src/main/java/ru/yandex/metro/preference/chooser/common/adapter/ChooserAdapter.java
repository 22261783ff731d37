/*
 * Hands view types, holder creation and binding to an AdapterDelegatesManager over a list of type
 * T, and passes on the tap positions from the ItemClicks given at construction. setItems only
 * swaps the reference and does not notify the RecyclerView, so the caller must call a notify
 * method afterwards. Until setItems is called the list counts as empty.
 */
package ru.yandex.metro.preference.chooser.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

import rx.Observable;

/**
 * A chooser's list: its rows are made and bound by the delegates, and the positions tapped come
 * from the one that tells them.
 */
public final class ChooserAdapter<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Tells the positions of the rows tapped. */
    public interface ItemClicks {
        @NonNull
        Observable<Integer> getItemClicks();
    }

    @NonNull
    private final ItemClicks clicks;
    @NonNull
    private final AdapterDelegatesManager<T> delegatesManager;
    /**
     * Stays null until setItems is called. getItemCount then reports 0, so no row is typed or
     * bound against the null list.
     */
    private T items;

    public ChooserAdapter(@NonNull ItemClicks clicks, @NonNull AdapterDelegatesManager<T> delegatesManager) {
        this.clicks = clicks;
        this.delegatesManager = delegatesManager;
    }

    public void setItems(@NonNull T items) {
        this.items = items;
    }

    public T getItems() {
        return items;
    }

    @NonNull
    public Observable<Integer> getItemClicks() {
        // Returns the given source's stream as is. Its positions index into the current items.
        return clicks.getItemClicks();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // A null list, before any setItems, counts as no rows.
        return items == null ? 0 : items.size();
    }
}
