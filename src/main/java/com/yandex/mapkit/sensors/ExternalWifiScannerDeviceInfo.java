/*
 * Carries identifying details of an external WiFi scanner as four strings, which are checked on
 * construction and moved to and from the runtime archive by serialize. Manufacturer, model and
 * device id are required, while firmware version may be null.
 */
package com.yandex.mapkit.sensors;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Describes external WiFi scanner device
 */
public class ExternalWifiScannerDeviceInfo implements Serializable {
    /** Name of device manufacturer */
    private String manufacturer;
    /** Device model */
    private String model;
    /** Device id */
    private String deviceId;
    /** Device firmware version */
    private String firmwareVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    /**
     * Throws IllegalArgumentException for the first null among manufacturer, model and deviceId,
     * in that order; firmwareVersion is stored even when null.
     */
    public ExternalWifiScannerDeviceInfo(String manufacturer, String model, String deviceId, String firmwareVersion) {
        if (manufacturer == null) {
            throw new IllegalArgumentException("Required field \"manufacturer\" cannot be null");
        }
        if (model == null) {
            throw new IllegalArgumentException("Required field \"model\" cannot be null");
        }
        if (deviceId == null) {
            throw new IllegalArgumentException("Required field \"deviceId\" cannot be null");
        }
        this.manufacturer = manufacturer;
        this.model = model;
        this.deviceId = deviceId;
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Leaves every field null; serialize can fill them when reading.
     */
    public ExternalWifiScannerDeviceInfo() {
    }

    @Override
    public void serialize(Archive archive) {
        manufacturer = archive.add(manufacturer, false);
        model = archive.add(model, false);
        deviceId = archive.add(deviceId, false);
        // The trailing flag is true only here, for the one field the constructor allows to be
        // null.
        firmwareVersion = archive.add(firmwareVersion, true);
    }
}
