/*
 * Produces the device-information report in two steps. Variant 0 turns a scheme id into a Single
 * of the first scheme the repository emits. The other variant turns an optional scheme into
 * multi-line text with app, scheme, device, time, locale and network details. The scheme,
 * connection and carrier lines fall back to N/A, so the report still builds when no scheme is
 * known.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.gojuno.koptional.Optional
import com.yandex.metrokit.Language
import com.yandex.metrokit.scheme_manager.Scheme
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.push.AppMetricaPush
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.metro.scheme2.SchemeId
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Variant 0 loads the scheme for a scheme id; any other variant builds the device information report.
 */
class DeviceInfoFunction(
    val provider: DeviceInfoProvider,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val schemeId = o as SchemeId
                val scheme = provider.schemeRepository.observeScheme(schemeId)
                // firstOrError fails with NoSuchElementException if the stream completes without a
                // scheme.
                return scheme.firstOrError()
            }
            else -> {
                val schemeInfo = (o as Optional<*>).component1() as Scheme?
                val context = provider.context
                val uuid = AppMetricaYandex.getUuid(provider.userIdentifierProvider.context)
                // A missing token map or a missing key leaves null, which the report prints as the
                // text null.
                val firebaseId = AppMetricaPush.getTokens()?.get("firebase")
                val appVersion = "3.7.9(${provider.appVersionProvider.versionCode()})"
                val scheme = if (schemeInfo != null) {
                    val title = schemeInfo.summary.name
                    val locale = Locale.US
                    val language = Language(locale.language)
                    // The scheme name is resolved in English whatever the device locale is,
                    // because the language comes from Locale.US.
                    val name = provider.localizationResolver.resolve(title, language)
                    "$name, ${schemeInfo.summary.version}"
                } else {
                    "N/A"
                }
                val eventsVersion = "N/A"
                val deviceName = Build.MODEL
                val manufacturer = Build.MANUFACTURER
                val androidVersion = Build.VERSION.RELEASE
                val time = DeviceInfoProvider.DATE_FORMAT.print(DateTime())
                val zone = DateTimeZone.getDefault()
                val millis = DateTime().millis
                val offset = zone.getOffset(millis)
                val sign = if (offset > 0) "+" else "-"
                val absOffset = Math.abs(offset).toLong()
                val hours = TimeUnit.MILLISECONDS.toHours(absOffset)
                // Worked example: an offset of 19,800,000 ms gives 5 hours and 330 − 300 = 30
                // minutes, so GMT+5:30. An offset of 10,800,000 ms gives GMT+3:00, since minutes
                // below 10 get a leading zero and hours do not.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(absOffset) - TimeUnit.HOURS.toMinutes(hours)
                val minutesText = if (minutes < 10L) "0$minutes" else minutes.toString()
                val timezone = "GMT$sign$hours:$minutesText (${zone.getName(millis, null)})"
                val locale = context.resources.configuration.locale
                // Only a network that is connected or connecting counts; no network, or one with
                // an empty type name, gives N/A.
                val connectionStatus = (context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager)
                    .activeNetworkInfo
                    ?.takeIf { it.isConnectedOrConnecting }
                    ?.typeName
                    ?.takeIf { it.isNotEmpty() } ?: "N/A"
                // An empty operator name, as when no operator is registered, gives N/A.
                val carrier = (context.getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager)
                    .networkOperatorName
                    .takeIf { it.isNotEmpty() } ?: "N/A"
                return "Device information\n" +
                        "UUID:  $uuid\n" +
                        "Metrica:  $firebaseId\n" +
                        "App version:  $appVersion\n" +
                        "Scheme:  $scheme\n" +
                        "Events version:  $eventsVersion\n" +
                        "Device:  $deviceName\n" +
                        "Manufacturer:  $manufacturer\n" +
                        "Android version:  $androidVersion\n" +
                        "Time:  $time\n" +
                        "Timezone:  $timezone\n" +
                        "Locale:  $locale\n" +
                        "Connection status:  $connectionStatus\n" +
                        "Carrier:  $carrier\n"
            }
        }
    }
}
