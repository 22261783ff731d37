// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): the pinnable adapter being watched and its observer
package observing;

import adapters.PinnableAdapter;
import callbacks.LayoutCallback;
import pinstate.PinAdapterObserver;

public class AdapterTracker {
    public PinnableAdapter adapter;
    public final PinAdapterObserver observer;

    public AdapterTracker(LayoutCallback callback) {
        this.observer = new PinAdapterObserver(this, callback);
    }
}
