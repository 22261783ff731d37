/*
 * Reports the device maker from Build.MANUFACTURER and the screen width and height in pixels from
 * the resources' display metrics.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** The device's maker and screen size, as the library's requests send them. */
public class StartupHelper {
    private final Context context;

    public StartupHelper(Context context) {
        // Holds the application context, so no activity is kept alive by this helper.
        this.context = context.getApplicationContext();
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Read on each call, so the sizes follow the current configuration, for example after
     * rotation.
     */
    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }
}
