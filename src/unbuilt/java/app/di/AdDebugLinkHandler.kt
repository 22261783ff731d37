package app.di

import android.net.Uri
import app.ad.screen.LinkHandlerFunction
import app.advert.AdvertSettings
import app.advert.MetroKitSettings
import app.intents.FunctionAdapter
import app.links.UriHandler
import io.reactivex.Single
import Xa.s_2
import Ya.x_2
import Za.i_2

class AdDebugLinkHandler(
    val adDebugManager: AdvertSettings,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    /**
     * The preference value must pass the predicate before LinkHandlerFunction maps it; the URI
     * itself is never read here.
     */
    override fun handle(uri: Uri): Single<Any?> {
        val preferences = debugPreferences.observeDebugPanel()
        val firstPreferences = x_2(preferences, 0)
        val condition = Function1(17)
        val predicate = FunctionAdapter(14, condition)
        val filtered = i_2(firstPreferences, predicate, 1)
        val handlerFunction = LinkHandlerFunction(7, this)
        val mapper = FunctionAdapter(15, handlerFunction)
        return s_2(filtered, 2, mapper)
    }
}
