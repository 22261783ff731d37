package identity

import android.content.Context

import io.appmetrica.analytics.AppMetricaYandex

/** Where the analytics service's user identifiers (uuid, device id) are read from. */
class UserIdentifierProvider(val context: Context) {
    val uuid: String get() = AppMetricaYandex.getUuid(context)

    val deviceId: String get() = AppMetricaYandex.getDeviceId(context)
}
