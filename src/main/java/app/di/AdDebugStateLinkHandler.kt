/*
 * Answers a link by reading the debug panel setting once and filtering its first value with the
 * UnaryFunction 18 predicate. The mapper, ActionDispatcher variant 1, is built with the link
 * itself as well as this handler.
 */
package app.di

import android.net.Uri
import app.advert.AdvertSettings
import app.advert.MetroKitSettings
import app.functional.UnaryFunction
import app.intents.FunctionAdapter
import app.links.UriHandler
import app.dispatch5.ActionDispatcher as UriHandlerFunction
import io.reactivex.Single
import io.reactivex.functions.Function

class AdDebugStateLinkHandler(
    val adDebugManager: AdvertSettings,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    override fun handle(uri: Uri): Single<Any?> {
        val preferences = debugPreferences.observeDebugPanel()
        val firstPreferences = preferences.elementAt(0)
        val condition = UnaryFunction(18)
        val predicate = FunctionAdapter(16, condition)
        val filtered = firstPreferences.filter(predicate)
        val uriFunction = UriHandlerFunction(uri, 1, this)
        val mapper = FunctionAdapter(17, uriFunction)
        // A first value that is rejected or missing leaves the Maybe empty, and flatMapSingle then
        // fails the Single with NoSuchElementException.
        @Suppress("UNCHECKED_CAST")
        return filtered.flatMapSingle(mapper as Function<Any?, Single<Any?>>)
    }
}
