/*
 * Wraps a Handler and a Runnable as a coroutine DisposableHandle, so that dispose removes that
 * Runnable's pending posts from the Handler and they never run.
 */
package app.core.error;

import android.os.Handler;
import kotlinx.coroutines.DisposableHandle;

public final class RemovableCallback implements DisposableHandle {
    public final Handler owner;
    public final Runnable callback;

    public RemovableCallback(Handler handlerContext, Runnable runnable) {
        this.owner = handlerContext;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.removeCallbacks(this.callback);
    }
}
