package unnamed;

import android.os.AsyncTask;

import ru.yandex.metro.MapActivity;

/** Reads the current older scheme off the main thread, then lets the screen load it (or show why it can't). */
public final class LoadSchemeTask extends AsyncTask<Void, Void, Void> {
    private final MapActivity activity;

    public LoadSchemeTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            MapActivity.getRouteManager(activity).getCurrentScheme();
        } catch (SchemeException e) {
            Logger.error(MapActivity.getLogTag(), "The scheme is not loaded: " + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (!activity.isFinishing()) {
            MapActivity.reloadScheme(activity);
        }
    }
}
