// Stand-in for an R8-merged callback class of the suggest SDK (the maker's outside code; R8 left
// it as callbacks.HostCallback, a kind number and its host). Kind 12: the horizontal suggests
// view tells its adapter the width of an item.
package callbacks;

import com.yandex.suggest.richview.horizontal.HorizontalGroupSuggestsView;

public class HostCallback {
    public final int kind;
    public final Object host;

    public HostCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /** The host's item width in px (kind 12). */
    public int itemWidth() {
        if (kind == 12) {
            return ((HorizontalGroupSuggestsView) host).itemWidth;
        }
        throw new IllegalStateException("No item width for kind " + kind);
    }
}
