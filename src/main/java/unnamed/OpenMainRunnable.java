package unnamed;

import ru.yandex.metro.MainActivity;

/** Ends the older main activity's splash: the window gets its plain background once the main screen shows. */
public final class OpenMainRunnable implements Runnable {
    private final MainActivity activity;

    public OpenMainRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.applyWindowBackground(activity);
    }
}
