/*
 * Sets the activity's query text to the empty string on each tap; the tapped view itself is not
 * read.
 */
package unnamed;

import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The clear button: empties the query. */
public class ClearClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ClearClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setQueryText("");
    }
}
