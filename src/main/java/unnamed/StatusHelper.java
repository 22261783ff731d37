package unnamed;

import android.os.Handler;
import android.os.Looper;

import ru.yandex.metro.MapActivity;

/** While the older scheme screen is started, asks its listener to check for a scheme update every ten minutes. */
public final class StatusHelper {
    static final long CHECK_INTERVAL_MS = 10 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private StatusListener listener;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onSchemeCheck();
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public StatusHelper(MapActivity activity) {
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(check);
        handler.postDelayed(check, CHECK_INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(check);
    }
}
