package app.util3

import android.content.res.Resources
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import fbfeatures.FeatureRegistry
import fbfeatures.SdkFeature
import fbinstrument.InstrumentReport
import fbinstrument.InstrumentReportType
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit

var debugEnabled = false

fun getTimeLeftText(resources: Resources, timeLeftInMillis: Long): String {
    val unit = TimeUnit.MILLISECONDS
    val days = unit.toDays(timeLeftInMillis)
    // Minutes are counted from what is left after whole days, so hours fold into minutes. Example:
    // 90 minutes shows as 90 minutes, not 1 hour 30.
    val minutes = unit.toMinutes(timeLeftInMillis - TimeUnit.DAYS.toMillis(days))

    return if (days > 0)
        resources.getQuantityString(2131820544, days.toInt(), days.toInt())
    else
        if (minutes > 0)
            // Days take precedence over minutes; under one minute, and for negative input, the
            // fallback string is used.
            resources.getQuantityString(2131820565, minutes.toInt(), minutes.toInt())
        else
            resources.getString(2131952644)
}

/**
 * Ordinal 0 forces light, 1 forces dark, and any other value follows the system setting.
 */
@Composable
fun isDarkTheme(theme: com.yandex.passport.common.ui.a_2): Boolean = when (theme.ordinal) {
    0 -> false
    1 -> true
    else -> isSystemInDarkTheme()
}

fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

@Composable
fun SlothScreen(
    slothParams: com.yandex.passport.sloth.data.m_2,
    componentBuilder: com.yandex.passport.internal.ui.sloth.screen.e_2,
    onSlothResult: Function1<*, *>,
    onExternalRequest: Function1<*, *>,
    onSlothUiWish: Function1<*, *>,
    headers: Map<String, String> = emptyMap()
) {
    // The component is rebuilt only when its builder, params, headers or UI-wish callback change.
    val component = remember(componentBuilder, slothParams, headers, onSlothUiWish) {
        componentBuilder.setSlothParams(slothParams).setSlothHeaders(headers).setOnSlothUiWish(onSlothUiWish).build()
    }
    val viewModel = viewModel<com.yandex.passport.internal.ui.sloth.screen.n_2>(
        factory = component.viewModelFactory
    )
    com.yandex.passport.sloth.ui.o0_2.b(component)
    val resultEffect = remember(viewModel, onSlothResult) {
        com.yandex.passport.internal.ui.sloth.screen.i_2(viewModel, onSlothResult, null)
    }
    LaunchedEffect(viewModel, block = resultEffect as suspend CoroutineScope.() -> Unit)
    val externalRequestEffect = remember(viewModel, onExternalRequest) {
        com.yandex.passport.internal.ui.sloth.screen.k(viewModel, onExternalRequest, null)
    }
    LaunchedEffect(viewModel, block = externalRequestEffect as suspend CoroutineScope.() -> Unit)
}

fun logFeatureUsage(error: Throwable?) {
    // Does nothing unless debugEnabled is set and there is an error.
    if (debugEnabled && error != null) {
        val detectedFeatures = HashSet<String>()
        for (element in error.stackTrace) {
            val loggingClassName = element.className
            // The prefix table is filled lazily under the registry lock on first use and then
            // reused.
            val featureMapping = synchronized(FeatureRegistry.lock) {
                val mapping = FeatureRegistry.featureMapping
                if (mapping.isEmpty()) {
                    mapping[SdkFeature.AAM] = arrayOf("com.facebook.appevents.aam.")
                    mapping[SdkFeature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                    mapping[SdkFeature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                    mapping[SdkFeature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                    mapping[SdkFeature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                    mapping[SdkFeature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                    mapping[SdkFeature.RestrictiveDataFiltering] = arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                    mapping[SdkFeature.IntelligentIntegrity] = arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                    mapping[SdkFeature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                    mapping[SdkFeature.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
                    mapping[SdkFeature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                    mapping[SdkFeature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                }
                mapping
            }
            var feature = SdkFeature.Unknown
            // A stack frame counts for the first feature whose class-name prefix matches it.
            for ((key, prefixes) in featureMapping) {
                if (prefixes.any { loggingClassName.startsWith(it, false) }) {
                    feature = key
                    break
                }
            }
            // Every detected feature is written to shared preferences under its own key, once per
            // matching frame.
            if (feature != SdkFeature.Unknown) {
                com.facebook.t_2.b().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                    .putString("FBSDKFeature$feature", "12.2.0").apply()
                detectedFeatures.add(feature.toString())
            }
        }
        // A report is saved only when the check passes and at least one feature was found.
        if (com.facebook.L_2.c() && detectedFeatures.isNotEmpty()) {
            val features = JSONArray(detectedFeatures)
            val report = InstrumentReport()
            report.type = InstrumentReportType.Analysis
            // One seconds timestamp serves both the report time and its file name, so the two
            // always agree.
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            report.timestamp = currentTimeSeconds
            report.featureNames = features
            report.fileName = StringBuffer("analysis_log_").append(currentTimeSeconds.toString()).append(".json").toString()
            report.save()
        }
    }
}
