// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): watches the pinnable adapter and reports its pinned position
package pinstate;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.LayoutCallback;
import observing.AdapterTracker;

/**
 * On each data change, reports the tracker adapter's pinned position to the callback, or
 * RecyclerView.NO_POSITION while no adapter is set.
 */
public class PinAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final AdapterTracker tracker;
    public final LayoutCallback callback;

    public PinAdapterObserver(AdapterTracker tracker, LayoutCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void onChanged() {
        update();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        update();
    }

    public void update() {
        callback.onPinnedPositionChanged(tracker.adapter == null
                ? RecyclerView.NO_POSITION : tracker.adapter.getPinnedPosition());
    }
}
