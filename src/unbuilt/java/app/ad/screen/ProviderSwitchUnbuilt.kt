// Kinds 1-4 of app.ad.screen.ProviderSwitch, the deep links' handlers that the activity graph
// builds (its loginStore, loginUseCase and refreshUseCase fields and the licence-debug link that
// CompletableMapper takes): 1 and 2 over the scheme flow (ServiceFactory 0), 3 over the station
// pick handler (app.di.SwitchingProvider 1), 4 over the debug settings (its verifier always refuses). The handlers
// are out of the build, so these wait here, out of the build (README, "Files out of the build"),
// and rejoin ProviderSwitch's `when` with them.
package app.ad.screen

import app.di.ChangeSchemeAltLinkHandler
import app.di.ChangeSchemeLinkHandler
import app.di.LicenseDebugLinkHandler
import app.di.OpenStationCardLinkHandler
import app.di.factory.SchemeFlow
import app.di.factory.StationPickHandler
import app.advert.MetroKitSettings
import app.license.LicenseVerifier
import javax.inject.Provider

internal fun unbuiltSwitch(source: Provider<*>, kind: Int): Any = when (kind) {
    1 -> ChangeSchemeLinkHandler(source.get() as SchemeFlow)
    2 -> ChangeSchemeAltLinkHandler(source.get() as SchemeFlow)
    3 -> OpenStationCardLinkHandler(source.get() as StationPickHandler)
    4 -> LicenseDebugLinkHandler(LicenseVerifier(), source.get() as MetroKitSettings)
    else -> throw AssertionError(kind)
}
