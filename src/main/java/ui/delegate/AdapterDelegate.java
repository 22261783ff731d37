package ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row type of a {@link DelegationAdapter}: says which items it shows, inflates its layout and
 * binds the item to the row.
 */
public abstract class AdapterDelegate {
    protected final LayoutInflater inflater;
    protected final int layoutResource;

    public AdapterDelegate(LayoutInflater inflater, int layoutResource) {
        this.inflater = inflater;
        this.layoutResource = layoutResource;
    }

    public abstract boolean isForViewType(Object item);

    public abstract DelegateViewHolder createViewHolder(View view);

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(inflater.inflate(layoutResource, parent, false));
    }

    public void bindViewHolder(Object item, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindItem(item, (DelegateViewHolder) holder, payloads);
    }

    public void bindItem(Object item, DelegateViewHolder holder, List<Object> payloads) {
        // A row bound again in place drops the subscriptions of its last bind first.
        holder.dispose();
        holder.bindWithPayloads(item, payloads);
    }
}
