// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): an adapter that names the row to pin (RecyclerView.NO_POSITION for none)
package adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnableAdapter<VH extends PinnableViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract int getPinnedPosition();
}
