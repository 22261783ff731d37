package unnamed;

import ru.yandex.metro.MapActivity;

/** The map's selection was cleared: the pin goes and the map is drawn without a selection. */
public final class SelectionClearedTask implements Runnable {
    private final MapActivity activity;

    public SelectionClearedTask(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MapActivity.getPinController(activity).hide();
        activity.onMapSelectionChanged(null);
    }
}
