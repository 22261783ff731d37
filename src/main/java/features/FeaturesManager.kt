package features

import android.content.Context
import android.net.ConnectivityManager
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Observable

/**
 * The features available in the preferred scheme (the app graph's ProviderSwitch 12), which the
 * route screens' dependencies (app.routing.overlay.RoutingDependencies) carry. Its one reader,
 * RoutingFunction 1, takes it as whether the taxi is offered (SwitchLambda 26); no file says what
 * decides that: here, a guess, whether the device is online (the taxi offer is a network service),
 * read again for each scheme chosen.
 */
class FeaturesManager(val preferredSchemeComponentProvider: PreferredSchemeComponentProvider) {

    fun observeFeatures(context: Context): Observable<Boolean> =
        preferredSchemeComponentProvider.schemeState.map {
            @Suppress("DEPRECATION")
            context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
        }
}
