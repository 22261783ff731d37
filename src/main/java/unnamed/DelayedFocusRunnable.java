/*
 * Looks up the query view and the input method service when run, and asks for the soft keyboard
 * only when the query already holds the focus; FabClickListener runs FocusRunnable just before
 * this for that reason.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** Shows the keyboard for the focused query, once the window has settled. */
public class DelayedFocusRunnable implements Runnable {
    private final MainActivity activity;

    public DelayedFocusRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final View query = activity.findViewById(ResourceIds.omnibox_query);
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null service or an unfocused query leaves the keyboard shut, and SHOW_IMPLICIT asks
        // for it without forcing it.
        if (imm != null && query.hasFocus()) {
            imm.showSoftInput(query, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
