package unnamed;

import android.os.Handler;
import android.os.Message;

/** Ends the splash when the host's delayed message arrives: the main fragment takes its place. */
public final class SplashHandlerCallback implements Handler.Callback {
    private final SplashHost host;
    private final SplashListener listener;

    public SplashHandlerCallback(SplashHost host) {
        this.host = host;
        this.listener = null;
    }

    /** For a host that opens its main screen itself when the splash ends. */
    public SplashHandlerCallback(SplashListener listener) {
        this.host = null;
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (listener != null) {
            listener.openMainScreen();
        } else {
            host.showMainFragment();
        }
        return true;
    }
}
