package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import ru.yandex.metro.view.SlidingDrawer;

/**
 * Runs the older sliding drawer's animation: each message it gets is one frame.
 */
public final class DrawerAnimationHandler extends Handler {

    @NonNull
    private final SlidingDrawer drawer;

    /** The second argument is unused. */
    public DrawerAnimationHandler(@NonNull SlidingDrawer drawer, Object unused) {
        super(Looper.getMainLooper());
        this.drawer = drawer;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        SlidingDrawer.stepAnimation(drawer);
    }
}
