// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): the pinned item's slot (a rect) and its two anchor strategies, bottom (primary) and top (secondary)
package layout;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import pinstate.PinStrategy;
import settings.FloatingConfig;

public class FloatingLayoutHelper {
    public final RecyclerView.LayoutManager layoutManager;
    public final FloatingConfig config;
    public final Rect rect = new Rect();
    public final PinStrategy primaryStrategy;
    public final PinStrategy secondaryStrategy;

    public FloatingLayoutHelper(RecyclerView.LayoutManager layoutManager, FloatingConfig config) {
        this.layoutManager = layoutManager;
        this.config = config;
        this.primaryStrategy = new PinStrategy(layoutManager, 0);
        this.secondaryStrategy = new PinStrategy(layoutManager, 1);
    }
}
