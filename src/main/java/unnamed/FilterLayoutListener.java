package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import ru.yandex.metro.FilterStationsActivity;

/**
 * The older station search's layout: once the keyboard has closed (the root takes most of the
 * window's visible height again), the search field gives up its focus.
 */
public final class FilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final FilterStationsActivity activity;
    private final LinearLayout root;

    public FilterLayoutListener(FilterStationsActivity activity, LinearLayout root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getRootView().getHeight() - visible.height();
        if (hidden < root.getRootView().getHeight() / 4) {
            FilterStationsActivity.getSearchField(activity).clearFocus();
        }
    }
}
