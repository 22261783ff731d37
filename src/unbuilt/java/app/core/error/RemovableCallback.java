package app.core.error;

import Yc.M_2;
import Zc.d_2;

public final class RemovableCallback implements M_2 {
    public final d_2 owner;
    public final Runnable callback;

    public RemovableCallback(d_2 handlerContext, Runnable runnable) {
        this.owner = handlerContext;
        this.callback = runnable;
    }

    @Override
    public final void b() {
        // Cancels only queued posts of this exact Runnable; a run already started is not stopped.
        this.owner.d.removeCallbacks(this.callback);
    }
}
