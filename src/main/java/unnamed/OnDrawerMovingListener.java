package unnamed;

import android.view.View;

/**
 * Told by the older sliding drawer (ru/yandex/metro/view/SlidingDrawer) each time its handle moves.
 */
public interface OnDrawerMovingListener {
    void onDrawerMove(View handle);
}
