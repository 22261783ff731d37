package unnamed;

/** Told of the older scheme view's taps (map and view coordinates) and pinch zooms. */
public interface TapListener {
    void onTap(float mapX, float mapY, float viewX, float viewY);

    void onZoomStart();

    void onZoomEnd();
}
