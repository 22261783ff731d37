package unnamed;

import android.os.Handler;
import android.os.Message;

/** Ends the splash when the host's delayed message arrives: the main fragment takes its place. */
public final class SplashHandlerCallback implements Handler.Callback {
    private final SplashHost host;

    public SplashHandlerCallback(SplashHost host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message message) {
        host.showMainFragment();
        return true;
    }
}
