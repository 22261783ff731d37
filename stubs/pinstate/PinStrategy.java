// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): which edge of its layout manager the pinned item is anchored to (type 0 the bottom, 1 the top)
package pinstate;

import androidx.recyclerview.widget.RecyclerView;

public class PinStrategy {
    public final RecyclerView.LayoutManager layoutManager;
    public final int type;

    public PinStrategy(RecyclerView.LayoutManager layoutManager, int type) {
        this.layoutManager = layoutManager;
        this.type = type;
    }
}
