package ru.yandex.searchlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connection as the library reads it: the active network's type, a connection kind
 * (0 none, 1 Wi-Fi, 2 another network) and a state (1 connected, 0 not).
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    public static int getActiveNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        return info == null ? -1 : info.getType();
    }

    public static int getNetworkType(Context context) {
        return getActiveNetworkType(context);
    }

    public static int getConnectionType(Context context) {
        int type = getActiveNetworkType(context);
        return type == -1 ? 0 : type == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static int getNetworkState(Context context) {
        return activeInfo(context) == null ? 0 : 1;
    }
}
