package unnamed;

import com.yandex.promolib.service.YPLConnector;

/** The old promo library's connector's delayed kill (YPLConnector.scheduleKill): lets the service go. */
public class KillRunnable implements Runnable {
    private final YPLConnector connector;

    public KillRunnable(YPLConnector connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        connector.unbindService();
    }
}
