/*
 * Appends device network hints to a search Uri.Builder: the serving GSM cell as a cellid parameter
 * and the visible Wi-Fi access points as a wifi parameter. Each method checks that its system
 * service exists and that the needed permissions are granted. It returns true only when it
 * appended a parameter, and false on missing data or a SecurityException. The two system managers
 * are fetched once, in the constructor, from the application context.
 */
package ru.yandex.searchlib.search;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PermissionUtils;

public class SearchUriHelper {

    public final TelephonyManager telephonyManager;
    public final WifiManager wifiManager;
    public final Context context;

    public SearchUriHelper(final Context context) {
        // Keeps the application context, so passing an activity does not leave that activity
        // referenced by this helper.
        this.context = context.getApplicationContext();
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public final boolean appendCellId(final Uri.Builder search) {
        // Both phone-state and coarse-location permissions must be granted, or the method returns
        // false without touching the telephony service.
        if (telephonyManager != null
            && PermissionUtils.checkPermission(context, Manifest.permission.READ_PHONE_STATE)
            && PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                // Non-GSM phones return false before the operator is read.
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
                    return false;
                }
                final String networkOperator = telephonyManager.getNetworkOperator();
                // The operator string starts with the three-digit country code and continues with
                // the network code; the length must exceed 3 so the network part is non-empty,
                // e.g. "25001" splits into "250" and "01".
                if (networkOperator != null && networkOperator.length() > 3) {
                    final String mcc = networkOperator.substring(0, 3);

                    String encodedMcc;
                    try {
                        encodedMcc = URLEncoder.encode(mcc, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported by Java, so this branch marks an impossible
                        // case.
                        throw new AssertionError(e);
                    }

                    String mnc = networkOperator.substring(3);

                    String encodedMnc;
                    try {
                        encodedMnc = URLEncoder.encode(mnc, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }

                    final CellLocation cellLocation = telephonyManager.getCellLocation();

                    if (cellLocation instanceof GsmCellLocation) {
                        final GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                        final int cid = gsmCellLocation.getCid();
                        final int lac = gsmCellLocation.getLac();
                        // The platform uses -1 for an unknown cid or lac, and then nothing is
                        // appended; otherwise the value reads like "250,01,1234,5678".
                        if (cid != -1 && lac != -1) {
                            search.appendQueryParameter("cellid", TextUtils.join(",", new Object[]{encodedMcc, encodedMnc, cid, lac}));
                            return true;
                        }
                    }
                }
            } catch (SecurityException e) {
                int logLevel = Log.level;
            }
        }
        return false;
    }

    public final boolean appendWifiIds(final Uri.Builder search) {
        if (wifiManager != null && PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                // With Wi-Fi disabled the method returns false without reading scan results.
                if (!wifiManager.isWifiEnabled()) {
                    return false;
                }
                final List<ScanResult> scanResults = wifiManager.getScanResults();
                // A null or empty scan list appends nothing and returns false.
                if (scanResults != null && scanResults.size() > 0) {
                    final StringBuilder wifis = new StringBuilder();

                    for (final ScanResult scanResult : scanResults) {
                        wifis.append(scanResult.BSSID)
                             .append(",")
                             .append(scanResult.level)
                             .append(";");
                    }
                    // Drops the final ';', e.g. two access points give "a,-50;b,-70".
                    wifis.setLength(wifis.length() - 1);
                    search.appendQueryParameter("wifi", wifis.toString());
                    return true;
                }
            } catch (SecurityException e) {
                int logLevel = Log.level;
            }
        }
        return false;
    }
}
