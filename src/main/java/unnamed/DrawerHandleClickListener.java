package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import ru.yandex.metro.view.SlidingDrawer;

/**
 * A tap on the older sliding drawer's handle opens or closes it, animated, unless it is locked
 * against touch.
 */
public final class DrawerHandleClickListener implements View.OnClickListener {

    @NonNull
    private final SlidingDrawer drawer;

    /** The second argument is unused. */
    public DrawerHandleClickListener(@NonNull SlidingDrawer drawer, Object unused) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        if (SlidingDrawer.isLocked(drawer) && !SlidingDrawer.isLockedTouchAllowed(drawer)) {
            return;
        }
        drawer.animateToggle();
    }
}
