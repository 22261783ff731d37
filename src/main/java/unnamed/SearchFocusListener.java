package unnamed;

import android.view.View;
import ru.yandex.metro.FilterStationsActivity;

/** The older station search's field: its search icon follows the focus. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    private final FilterStationsActivity activity;

    public SearchFocusListener(FilterStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        FilterStationsActivity.refreshFocusIcon(activity);
    }
}
