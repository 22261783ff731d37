package unnamed;

/**
 * Told by the older sliding drawer (ru/yandex/metro/view/SlidingDrawer) when a drag or an
 * animation of it starts and ends.
 */
public interface OnDrawerScrollListener {
    void onScrollStarted();

    void onScrollEnded();
}
