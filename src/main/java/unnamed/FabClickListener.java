package unnamed;

import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The floating button: a new search (the query emptied and focused, with the keyboard). */
public class FabClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setQueryText("");
        new FocusRunnable(activity).run();
        new DelayedFocusRunnable(activity).run();
    }
}
