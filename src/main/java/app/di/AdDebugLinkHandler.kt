/*
 * Answers a link from the debug panel setting: the first value it emits is kept only if the
 * UnaryFunction 17 predicate accepts it. The kept value is then mapped through LinkHandlerFunction
 * 7, built with this handler, into the result Single.
 */
package app.di

import android.net.Uri
import app.ad.screen.LambdaDispatcher as LinkHandlerFunction
import app.advert.AdvertSettings
import app.advert.MetroKitSettings
import app.functional.UnaryFunction
import app.intents.FunctionAdapter
import app.links.UriHandler
import io.reactivex.Single
import io.reactivex.functions.Function

class AdDebugLinkHandler(
    val adDebugManager: AdvertSettings,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    override fun handle(uri: Uri): Single<Any?> {
        val preferences = debugPreferences.observeDebugPanel()
        val firstPreferences = preferences.elementAt(0)
        val condition = UnaryFunction(17)
        val predicate = FunctionAdapter(14, condition)
        val filtered = firstPreferences.filter(predicate)
        val handlerFunction = LinkHandlerFunction(7, this)
        val mapper = FunctionAdapter(15, handlerFunction)
        // If the value is filtered out, the Maybe is empty, and flatMapSingle then fails the
        // Single with NoSuchElementException.
        @Suppress("UNCHECKED_CAST")
        return filtered.flatMapSingle(mapper as Function<Any?, Single<Any?>>)
    }
}
