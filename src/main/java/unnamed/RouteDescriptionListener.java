package unnamed;

/** Told by the older route description when its hint line is tapped. */
public interface RouteDescriptionListener {
    void onRouteHintRequested();
}
