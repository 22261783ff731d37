package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the device can place a call. */
public final class CallChecker {
    private CallChecker() {
    }

    public static boolean isCallAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
