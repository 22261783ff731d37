package unnamed;


import ru.yandex.searchlib.lamesearch.MainActivity;

/** Puts the focus on the search screen's query. */
public class FocusRunnable implements Runnable {
    private final MainActivity activity;

    public FocusRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(ResourceIds.omnibox_query).requestFocus();
    }
}
