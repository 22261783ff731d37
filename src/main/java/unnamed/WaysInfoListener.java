package unnamed;

import ru.yandex.metro.MapActivity;

/** The older scheme screen's routes strip: the route a swipe settles on is shown. */
public final class WaysInfoListener implements SelectWayListener {
    private final MapActivity activity;

    public WaysInfoListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWrap(boolean forward) {
    }

    @Override
    public void onWaySelected(int index) {
        MapActivity.setSelectedIndex(activity, index);
        MapActivity.fixSelection(activity);
        MapActivity.selectRoute(activity, MapActivity.getSelectedIndex(activity));
    }
}
