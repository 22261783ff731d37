package unnamed;

/** The older scheme view's zoom, as its pinch gesture drives it. */
public interface ZoomController {
    /** Zooms in by the given fraction of the current zoom. */
    void zoomIn(float percent);

    /** Zooms out by the given fraction of the current zoom. */
    void zoomOut(float percent);

    void setZooming(boolean isZooming);
}
