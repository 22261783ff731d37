package unnamed;

/**
 * Told by the older sliding drawer (ru/yandex/metro/view/SlidingDrawer) when it has closed.
 */
public interface OnDrawerCloseListener {
    void onDrawerClosed();
}
