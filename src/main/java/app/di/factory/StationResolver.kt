/*
 * Exposes the preferred scheme's state mapped through ActionMapper kind 3, and resolves a station
 * id to a Maybe that fails instead of completing empty.
 */
package app.di.factory

import app.intents.ActionMapper
import app.intents.FunctionAdapter
import app.metro.scheme2.StationId
import app.scheme2.PreferredSchemeComponentProvider
import app.ad.screen.DispatchTask
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable

class StationResolver(preferredSchemeComponentProvider: PreferredSchemeComponentProvider) {
    val schemeStationLookup: Observable<Any?>

    init {
        val mapper = ActionMapper(3)
        val adapter = FunctionAdapter(29) { mapper.invoke(it) }
        val schemeState = preferredSchemeComponentProvider.schemeState
        this.schemeStationLookup = schemeState.map(adapter)
    }

    fun resolveStation(stationId: StationId): Maybe<*> {
        // The task is built eagerly, but call runs inside defer, so the lookup happens once per
        // subscription.
        val task = DispatchTask(stationId, 5, this)
        @Suppress("UNCHECKED_CAST")
        val source = Maybe.defer { task.call() as MaybeSource<Any?> }
        val s = "Failed to resolve StationId = " + stationId
        val e = IllegalArgumentException(s)
        val error = Maybe.error<Any?>(e)
        // An empty lookup becomes an IllegalArgumentException whose message names the id through
        // its toString.
        return source.switchIfEmpty(error)
    }
}
