package app.support

import app.intents.FunctionAdapter
import android.content.Context
import identity.UserIdentifierProvider
import lambdas.VariantFunction
import localization.LocalizationResolver
import optional.NoValue
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.main.PreferencesProvider
import reactive.ValueSource
import recovery.ResumingSource
import results.MappedResult
import scheme.SchemeRepository
import singleops.ChainedSingle
import streamops.FirstElement
import version.AppVersionProvider
import java.util.Locale

/**
 * DeviceInfoFunction reads its services through this instance, so they are public properties.
 */
class DeviceInfoProvider(
    val context: Context,
    val schemeRepository: SchemeRepository,
    val preferencesProvider: PreferencesProvider,
    val userIdentifierProvider: UserIdentifierProvider,
    val appVersionProvider: AppVersionProvider,
    val localizationResolver: LocalizationResolver
) {

    /** Loads the current scheme, falling back to none, and formats it into the device report. */
    fun deviceInfoFlow(): MappedResult {
        val schemeIds = preferencesProvider.observeSchemeId()
        // Only the first stored scheme id is used, so later changes do not rebuild this report.
        val firstSchemeId = FirstElement(schemeIds)
        val schemeLoader = DeviceInfoFunction(this, 0)
        val schemeLoaderAdapter = FunctionAdapter(20, schemeLoader)
        val scheme = ChainedSingle(firstSchemeId, schemeLoaderAdapter, 0)
        val toOptional = VariantFunction(13)
        val toOptionalAdapter = FunctionAdapter(21, toOptional)
        val optionalScheme = ChainedSingle(scheme, toOptionalAdapter, 1)
        val noScheme = ValueSource.just(NoValue)
        // Falls back to NoValue, so the report is still built, with "N/A" as the scheme.
        val schemeOrNone = ResumingSource(optionalScheme, 3, noScheme)
        val reportBuilder = DeviceInfoFunction(this, 1)
        val reportBuilderAdapter = FunctionAdapter(22, reportBuilder)
        // The report is built from whichever optional arrives, with or without a scheme.
        return MappedResult(schemeOrNone, reportBuilderAdapter, 1)
    }

    companion object {
        @JvmField
        val DATE_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("HH:mm dd.MM.yy").withLocale(Locale("ru", "RU"))
    }
}
