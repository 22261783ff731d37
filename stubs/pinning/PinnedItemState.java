// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): a pinned row's state (0 following its row, 1 resting at its edge) and its view
package pinning;

import android.view.View;

public class PinnedItemState {
    public final View view;
    public int state;

    public PinnedItemState(View view) {
        this.view = view;
    }
}
