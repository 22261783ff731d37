package unnamed;

import ru.yandex.metro.MapActivity;

/** A station tapped in the route's description is shown on the map. */
public final class RouteDescriptionCallback {
    private final MapActivity activity;

    public RouteDescriptionCallback(MapActivity activity) {
        this.activity = activity;
    }

    public void onStationClicked(Station station) {
        MapActivity.getPresentationButton(activity).deactivate();
        MapActivity.openMapMode(activity);
        MapActivity.getScroll(activity).centerOn(station.getX(), station.getY());
    }
}
