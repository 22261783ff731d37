package com.yandex.mapkit.sensors;

/**
 * Allows injection of WiFi scan information acquired from external WiFi scanners.
 */
public interface ExternalWifiScanReceiver {
    /**
     * Sets information about external WiFi scanner device
     */
    public void setDeviceInfo(ExternalWifiScannerDeviceInfo deviceInfo);

    /**
     * Injects WiFi scan information
     */
    public void send(WifiPointInfo scanInfo);

    /**
     * Tests whether current object is valid.
     */
    public boolean isValid();
}
