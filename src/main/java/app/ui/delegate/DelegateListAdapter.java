package app.ui.delegate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** A recycler adapter over a list of items that its owner replaces as a whole. */
public abstract class DelegateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items = Collections.emptyList();

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
