package app.support

import android.content.Context
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.yandex.metrokit.scheme_manager.Scheme
import identity.UserIdentifierProvider
import io.reactivex.Single
import localization.LocalizationResolver
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.main.PreferencesProvider
import scheme.SchemeRepository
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
    fun deviceInfoFlow(): Single<String> {
        // Only the first stored scheme id is used, so later changes do not rebuild this report.
        val firstSchemeId = preferencesProvider.observeRateAppState().firstOrError()
        @Suppress("UNCHECKED_CAST")
        val scheme = firstSchemeId.flatMap { DeviceInfoFunction(this, 0)(it) as Single<Scheme> }
        val optionalScheme = scheme.map<Optional<Scheme>> { it.toOptional() }
        // Falls back to None, so the report is still built, with "N/A" as the scheme.
        val schemeOrNone = optionalScheme.onErrorReturnItem(None)
        // The report is built from whichever optional arrives, with or without a scheme.
        return schemeOrNone.map { DeviceInfoFunction(this, 1)(it) as String }
    }

    companion object {
        @JvmField
        val DATE_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("HH:mm dd.MM.yy").withLocale(Locale("ru", "RU"))
    }
}
