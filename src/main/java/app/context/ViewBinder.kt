/*
 * Serves as one function object with three behaviours picked by kind: kinds 0 and 1 call the
 * stored finder with viewId to fetch a view for a delegated property, and any other kind pushes an
 * AdHistoryKey built from the stored ad and viewId onto a back stack. The second constructor
 * always picks that push path by fixing kind 2.
 */
package app.context

import android.view.View
import advert.MapKitAd
import app.ads.AdHistoryKey
import app.ads.AdsController
import app.external.HistoryKeys
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.reflection.SchemeRepository
import app.ad.screen.AdScreen
import kotlin.reflect.KProperty

/**
 * Looks up a view by id for a property delegate, or pushes an ad screen key onto the history.
 */
@Suppress("UNCHECKED_CAST")
class ViewBinder : (Any?) -> Any? {
    val kind: Int
    val function: Any?
    val viewId: Int

    constructor(viewId: Int, kind: Int, viewFinder: Function1<*, *>) {
        this.kind = kind
        this.function = viewFinder
        this.viewId = viewId
    }

    constructor(controller: AdsController, ad: MapKitAd, viewId: Int) {
        this.kind = 2
        this.function = ad
        this.viewId = viewId
    }

    override fun invoke(input: Any?): Any? {
        val viewId = this.viewId
        val function = this.function
        return when (kind) {
            // Kind 0 treats a missing view as an error and throws IllegalStateException naming
            // both the id and the property.
            0 -> {
                val property = input as KProperty<*>
                (function as (Any?) -> Any?).invoke(viewId) as View?
                    ?: throw IllegalStateException("View ID $viewId for '${property.name}' not found.")
            }
            // Kind 1 returns the view or null, though the input must still be a KProperty or the
            // cast throws.
            1 -> {
                input as KProperty<*>
                (function as (Any?) -> Any?).invoke(viewId) as View?
            }
            else -> {
                val currentHistory = input as BackStackState
                HistoryKeys.defaultKey
                val screenKey = SchemeRepository.nameOf(AdScreen::class)
                currentHistory.push(AdHistoryKey(screenKey, function as MapKitAd, viewId))
            }
        }
    }
}
