package app.di

import android.net.Uri
import app.advert.AdvertSettings
import app.advert.MetroKitSettings
import app.intents.FunctionAdapter
import app.links.UriHandler
import app.navigation.UriHandlerFunction
import io.reactivex.Single
import Xa.s_2
import Ya.x_2
import Za.i_2

class AdDebugStateLinkHandler(
    val adDebugManager: AdvertSettings,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    /**
     * Unlike AdDebugLinkHandler, the URI is captured in the mapper, so it reaches it only for
     * values that pass the predicate.
     */
    override fun handle(uri: Uri): Single<Any?> {
        val preferences = debugPreferences.observeDebugPanel()
        val firstPreferences = x_2(preferences, 0)
        val condition = Function1(18)
        val predicate = FunctionAdapter(16, condition)
        val filtered = i_2(firstPreferences, predicate, 1)
        val uriFunction = UriHandlerFunction(uri, 1, this)
        val mapper = FunctionAdapter(17, uriFunction)
        return s_2(filtered, 2, mapper)
    }
}
