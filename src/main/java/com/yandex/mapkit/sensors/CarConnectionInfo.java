/*
 * Holds a single connected flag and moves it to and from the runtime archive.
 */
package com.yandex.mapkit.sensors;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class CarConnectionInfo implements Serializable {
    private boolean isConnected;

    public CarConnectionInfo(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public CarConnectionInfo() {
    }

    public boolean getIsConnected() {
        return isConnected;
    }

    @Override
    public void serialize(Archive archive) {
        // Assigning the result back lets the same call fill the field when the archive reads.
        isConnected = archive.add(isConnected);
    }
}
