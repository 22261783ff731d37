/*
 * Gathers a one-time snapshot of the radio environment through the static of factory, which
 * queries the telephony and Wi-Fi services and keeps the results in final fields read by plain
 * getters. Each source is read on its own. A missing service or a SecurityException therefore
 * leaves only that part at its default: empty strings, a signal of 0 or a null Wi-Fi list.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

/**
 * The mobile cell and Wi-Fi networks the device sees, for the weather request's location: the
 * operator's country and network codes, the cell's area and id, the signal in dBm and the last
 * Wi-Fi scan. What the app may not read (no permission) or the device lacks is left empty.
 */
public final class CellInfo {
    private final String countryCode;
    private final String operatorCode;
    private final String lac;
    private final String cellId;
    private final int signalStrength;
    private final List<ScanResult> wifiNetworks;

    private CellInfo(String countryCode, String operatorCode, String lac, String cellId, int signalStrength,
            List<ScanResult> wifiNetworks) {
        this.countryCode = countryCode;
        this.operatorCode = operatorCode;
        this.lac = lac;
        this.cellId = cellId;
        this.signalStrength = signalStrength;
        this.wifiNetworks = wifiNetworks;
    }

    public static CellInfo of(Context context) {
        String country = "";
        String operator = "";
        String lac = "";
        String cellId = "";
        int signal = 0;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            String networkOperator = telephony.getNetworkOperator();
            // The network operator string is the three-digit MCC followed by the MNC, so "25001"
            // gives country "250" and operator "01"; strings of three characters or fewer leave
            // both empty.
            if (networkOperator != null && networkOperator.length() > 3) {
                country = networkOperator.substring(0, 3);
                operator = networkOperator.substring(3);
            }
            try {
                // Only a GSM location carries the area code and cell id read here; other location
                // types leave both empty.
                if (telephony.getCellLocation() instanceof GsmCellLocation) {
                    GsmCellLocation location = (GsmCellLocation) telephony.getCellLocation();
                    lac = String.valueOf(location.getLac());
                    cellId = String.valueOf(location.getCid());
                }
                SignalStrength strength = telephony.getSignalStrength();
                // Only the first of the reported cell signal strengths is used, as its dBm value.
                if (strength != null && !strength.getCellSignalStrengths().isEmpty()) {
                    CellSignalStrength cell = strength.getCellSignalStrengths().get(0);
                    signal = cell.getDbm();
                }
            } catch (SecurityException e) {
                // no location permission: the cell stays unknown
            }
        }
        // Stays null, not an empty list, when there is no Wi-Fi service or the scan results may
        // not be read, so callers of getWifiNetworks must check for null.
        List<ScanResult> wifis = null;
        // The Wi-Fi service is taken from the application context, so the manager does not hold on
        // to an activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            try {
                wifis = wifi.getScanResults();
            } catch (SecurityException e) {
                // no location permission: no networks
            }
        }
        return new CellInfo(country, operator, lac, cellId, signal, wifis);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getLac() {
        return lac;
    }

    public String getCellId() {
        return cellId;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public List<ScanResult> getWifiNetworks() {
        return wifiNetworks;
    }
}
