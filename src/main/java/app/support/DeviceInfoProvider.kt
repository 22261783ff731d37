/*
 * Gathers what the device report needs and chains the two DeviceInfoFunction variants into one
 * Single. It takes one scheme id, loads that scheme, wraps it as an optional and formats the text.
 */
package app.support

import app.intents.FunctionAdapter
import android.content.Context
import identity.UserIdentifierProvider
import lambdas.VariantFunction
import localization.LocalizationResolver
import com.gojuno.koptional.None as NoValue
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.main.PreferencesProvider
import io.reactivex.Single as ValueSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import scheme.SchemeRepository
import version.AppVersionProvider
import java.util.Locale

class DeviceInfoProvider(
    val context: Context,
    val schemeRepository: SchemeRepository,
    val preferencesProvider: PreferencesProvider,
    val userIdentifierProvider: UserIdentifierProvider,
    val appVersionProvider: AppVersionProvider,
    val localizationResolver: LocalizationResolver
) {

    /** Loads the current scheme, falling back to none, and formats it into the device report. */
    @Suppress("UNCHECKED_CAST")
    fun deviceInfoFlow(): ValueSource<String> {
        val schemeIds = preferencesProvider.observeRateAppState()
        val firstSchemeId = schemeIds.firstOrError()
        val schemeLoader = DeviceInfoFunction(this, 0)
        val schemeLoaderAdapter = FunctionAdapter(20, schemeLoader)
        val scheme = firstSchemeId.flatMap(schemeLoaderAdapter as Function<Any?, SingleSource<Any?>>)
        val toOptional = VariantFunction(13)
        val toOptionalAdapter = FunctionAdapter(21, toOptional)
        val optionalScheme = scheme.map(toOptionalAdapter)
        val noScheme = ValueSource.just(NoValue)
        // This sits after the load and the optional mapping, so both an empty id stream and a
        // failed load become None and the report still builds with Scheme N/A. Errors from the
        // report step itself are not caught.
        val schemeOrNone = optionalScheme.onErrorResumeNext(noScheme)
        val reportBuilder = DeviceInfoFunction(this, 1)
        val reportBuilderAdapter = FunctionAdapter(22, reportBuilder)
        return schemeOrNone.map(reportBuilderAdapter) as ValueSource<String>
    }

    companion object {
        /**
         * A shared Joda formatter, immutable and so usable from any thread; it prints 24-hour
         * time, then a two-digit day, month and year.
         */
        @JvmField
        val DATE_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("HH:mm dd.MM.yy").withLocale(Locale("ru", "RU"))
    }
}
