/*
 * Treats the keyboard's search or done action, or a pressed enter key, as a submit and passes it
 * to the activity's clearSearch. The event is consumed only in that case.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The keyboard's search (or enter) key: searches the query. */
public class EditorActionListener implements TextView.OnEditorActionListener {
    private final MainActivity activity;

    public EditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For a hardware enter key only the down event counts, so one press acts once. The event
        // can be null when the action comes from the keyboard's action button.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.clearSearch();
            return true;
        }
        // Any other action is left to the view's default handling.
        return false;
    }
}
