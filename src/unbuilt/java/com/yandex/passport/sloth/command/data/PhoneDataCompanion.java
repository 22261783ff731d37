package com.yandex.passport.sloth.command.data;

/**
 * Always returns the shared SendMetricsDataSerializer instance; nothing is allocated per call.
 */
public final class PhoneDataCompanion {
    public final jd.a_2 serializer() {
        return SendMetricsDataSerializer.INSTANCE;
    }
}
