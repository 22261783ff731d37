/*
 * Holds a single shared "device-code" source constant, passed to SourceBase with ordinal 3 and the
 * domain flag set to true.
 */
package com.yandex.passport.internal.methods;

import source.SourceBase;

public final class DeviceCodeSource extends SourceBase {
    public static final DeviceCodeSource DEVICE_CODE;

    static {
        DEVICE_CODE = new DeviceCodeSource("device-code", 3, true);
    }

    public DeviceCodeSource(final String name, final int ordinal, final boolean requiresDomain) {
        super(name, ordinal, requiresDomain);
    }
}
