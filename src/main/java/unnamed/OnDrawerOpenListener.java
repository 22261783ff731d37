package unnamed;

/**
 * Told by the older sliding drawer (ru/yandex/metro/view/SlidingDrawer) when it has opened.
 */
public interface OnDrawerOpenListener {
    void onDrawerOpened();
}
