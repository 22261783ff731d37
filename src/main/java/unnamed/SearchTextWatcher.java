/*
 * Filters the station list on each edit of the search field. Only afterTextChanged acts: it passes
 * the whole current text to the activity's adapter, then refreshes the clear icon.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import ru.yandex.metro.FilterStationsActivity;

/** The older station search's field: each change filters the list and updates the clear icon. */
public final class SearchTextWatcher implements TextWatcher {
    private final FilterStationsActivity activity;

    public SearchTextWatcher(FilterStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is filtered again on every change rather than just the changed range, so
        // the other two callbacks need no body.
        FilterStationsActivity.getAdapter(activity).filter(s.toString());
        FilterStationsActivity.refreshClearIcon(activity);
    }
}
