/*
 * Empties the search field that FilterStationsActivity.getSearchField returns for the activity, on
 * each tap; the tapped view itself is not read.
 */
package unnamed;

import android.view.View;
import ru.yandex.metro.FilterStationsActivity;

/** The older station search's clear button: empties the field. */
public final class ClearSearchClickListener implements View.OnClickListener {
    private final FilterStationsActivity activity;

    public ClearSearchClickListener(FilterStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilterStationsActivity.getSearchField(activity).setText("");
    }
}
