/*
 * Forwards each ExternalWifiScanReceiver call to native methods, which act on the native object
 * held by this instance.
 */
package com.yandex.mapkit.sensors.internal;

import com.yandex.mapkit.sensors.ExternalWifiScanReceiver;
import com.yandex.mapkit.sensors.ExternalWifiScannerDeviceInfo;
import com.yandex.mapkit.sensors.WifiPointInfo;
import com.yandex.runtime.NativeObject;

public class ExternalWifiScanReceiverBinding implements ExternalWifiScanReceiver {
    private final NativeObject nativeObject;

    /**
     * The handle is kept for the object's lifetime and never replaced.
     */
    public ExternalWifiScanReceiverBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void send(WifiPointInfo scanInfo);

    @Override
    public native void setDeviceInfo(ExternalWifiScannerDeviceInfo deviceInfo);
}
