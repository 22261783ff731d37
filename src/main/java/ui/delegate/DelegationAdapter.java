package ui.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.delegate.DelegateListAdapter;

/**
 * A list adapter whose row types are its delegates: an item's view type is the index of the first
 * delegate, in the order they were added, that takes it.
 */
public class DelegationAdapter extends DelegateListAdapter {
    protected final DelegatesManager delegatesManager = new DelegatesManager();

    public DelegationAdapter(AdapterDelegate... delegates) {
        for (AdapterDelegate delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
    }

    /** The view type of the rows that {@code delegate} shows: its place among the delegates. */
    public int viewTypeOf(AdapterDelegate delegate) {
        return delegatesManager.delegates.indexOf(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.viewTypeOf(getItems().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.delegates.get(holder.getItemViewType())
                .bindViewHolder(getItems().get(position), holder, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof DelegateViewHolder) {
            ((DelegateViewHolder) holder).dispose();
        }
    }

    /** The delegates of one adapter, in the order they take items. */
    public static final class DelegatesManager {
        final List<AdapterDelegate> delegates = new ArrayList<>();

        public DelegatesManager addDelegate(AdapterDelegate delegate) {
            delegates.add(delegate);
            return this;
        }

        int viewTypeOf(Object item) {
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).isForViewType(item)) {
                    return i;
                }
            }
            throw new IllegalArgumentException("No delegate for " + item);
        }
    }
}
