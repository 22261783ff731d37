// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): tells a pinned row's view its state: activated while it rests at its edge, so its background can show it
package pinning;

public class PinnedStateUpdate implements Runnable {
    public final PinnedItemState itemState;
    public final boolean bound;
    public final int kind;

    public PinnedStateUpdate(PinnedItemState itemState, boolean bound, int kind) {
        this.itemState = itemState;
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public void run() {
        itemState.view.setActivated(bound);
    }
}
