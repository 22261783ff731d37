package app.station.card

import android.content.res.Resources
import app.parcel.LanguageCode
import app.route.RouteAlertFormatter
import app.scheme2.ServiceStyleResolver
import localization.LocalizationResolver

/**
 * What the station card's state reducer ([StationCardStateReducer]) reads besides the station: the
 * screen's resources, the scheme's text formatter, the services' style resolver, the language and
 * the alerts' text formatter.
 */
internal class StationCardDependencies(
    val resources: Resources,
    val textFormatter: LocalizationResolver,
    val serviceRegistry: ServiceStyleResolver,
    val language: LanguageCode,
    val exitsFormatter: RouteAlertFormatter,
)
