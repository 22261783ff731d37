package app.status

import app.routing.overlay.EmergencyAlertProxy
import app.routing.overlay.UpdateBarProxy
import dagger.internal.Provider
import shade.SchemeShadeOverlayController

/**
 * The activity graph's providers that need nothing; its DoubleCheck keeps one of each per
 * activity: the emergency alert bar's and the update bar's proxies (which the scheme overlay's
 * OverlayProxies joins) and the shade over the scheme that the cards' presenters dim.
 */
object StatusProviders {
    @JvmField
    val first: Provider<EmergencyAlertProxy> = Provider { EmergencyAlertProxy() }

    @JvmField
    val second: Provider<SchemeShadeOverlayController> = Provider { SchemeShadeOverlayController() }

    @JvmField
    val third: Provider<UpdateBarProxy> = Provider { UpdateBarProxy() }
}
