/*
 * Reads connectivity from ConnectivityManager's active network info: whether a network is
 * connected, and its type.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context gives false instead of throwing; getConnectionType has no such check and
        // needs a non-null context.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The connected network's type (ConnectivityManager.TYPE_WIFI is 1), or -1 with none. */
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not connected also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
