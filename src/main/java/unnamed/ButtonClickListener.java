/*
 * Hands each tap on the button to the activity's clearSearch; the tapped view itself is not read.
 */
package unnamed;

import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The search button: searches the query. */
public class ButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSearch();
    }
}
