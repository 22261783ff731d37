// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): a row that can be pinned, with its pinned state
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pinning.PinnedItemState;

public class PinnableViewHolder extends RecyclerView.ViewHolder {
    public final PinnedItemState itemState;

    public PinnableViewHolder(View itemView) {
        super(itemView);
        itemState = new PinnedItemState(itemView);
    }
}
