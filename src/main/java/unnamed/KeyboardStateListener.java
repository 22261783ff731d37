package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ru.yandex.metro.MapActivity;

/** The older scheme screen's keyboard: once it closes the map takes the focus back; on resume none is left open. */
public final class KeyboardStateListener implements KeyboardListener {
    private final MapActivity activity;

    public KeyboardStateListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        MapActivity.getScroll(activity).requestFocus();
    }

    /** Closes a keyboard left open (by the station search) and gives the map the focus. */
    public void refresh() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(MapActivity.getKeyboardDetector(activity).getWindowToken(), 0);
        }
        onKeyboardHidden();
    }
}
