// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): R8's merged layout callback; kind 21 hands a new pinned position to a FloatingLayoutManager, which rebinds the pinned row at its next layout
package callbacks;

import com.yandex.suggest.richview.view.floating.FloatingLayoutManager;

public class LayoutCallback {
    public final int kind;
    public final Object target;

    public LayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onPinnedPositionChanged(int position) {
        if (kind == 21) {
            final FloatingLayoutManager manager = (FloatingLayoutManager) target;
            if (manager.layoutState.position != position || manager.pinnedView == null) {
                manager.layoutState.position = position;
                manager.pendingRebind = true;
                manager.requestLayout();
            }
        }
    }
}
