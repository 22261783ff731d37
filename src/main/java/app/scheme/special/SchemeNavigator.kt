package app.scheme.special

import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId

/** Where the special scheme screen (`SpecialSchemePresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface SchemeNavigator {
    /** A station of the special scheme [schemeId] was tapped (on the scheme or in its search). */
    fun specialSchemeStationClick(schemeId: SchemeId, stationId: StationId)
}
