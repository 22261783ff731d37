package unnamed;

/** Asked by the older scheme view, on the frame after its size changed, to set the area it shows. */
public interface VisibleAreaListener {
    void onSetVisibleArea();
}
