package app.scheme2

import app.dispatch4.DeferredAction
import app.holder.TaggedHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import app.metro.scheme2.SchemeId2
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.Selection2
import app.trigger.EmptyTrigger
import kotlin.reflect.KProperty1

/**
 * Holds the whole scheme screen state, starting from defaultAppState, so observers get a value
 * before any update.
 */
class SchemeFeature {
    val stateHolder = TaggedHolder(defaultAppState)

    /** The state holder under the name that DeferredAction 26 (selectState's action) calls it by. */
    val store get() = stateHolder

    /**
     * Returns a stream of a single AppState property, selected through SchemeCallbackAdapter from
     * the holder's payload.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observeState(
        property: KProperty1<AppState, T>,
    ): Observable<T> {
        val states = stateHolder.changes
        val selector = SchemeCallbackAdapter(10, property)
        val selected = states.map(selector)
        val identity = Functions.identity<Any>()
        return selected.distinctUntilChanged(identity) as Observable<T>
    }

    /** A property's stream under the name the scheme screen's steps read it by (SchemeFunctionDispatcher 1). */
    @Suppress("UNCHECKED_CAST")
    fun select(property: KProperty1<*, *>): Observable<Any> = observeState(property as KProperty1<AppState, Any>)

    fun selectState(
        selector: (Any?) -> Any?,
    ): Completable {
        val action = DeferredAction(this, 26, selector)
        return Completable.fromAction(action)
    }

    /** The same update under the name the scheme requests run it by (MultiTaskCallable 6). */
    fun execute(update: (Any?) -> Any?): Completable = selectState(update)

    /** The same update under the name the station and route actions call it by. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(update: AppState.() -> AppState): Completable = selectState(update as (Any?) -> Any?)

    companion object {
        @JvmField
        val defaultAppState: AppState = run {
            val schemeId = SchemeId2.EMPTY
            val scheme = SchemeDescription(schemeId, null, null, null)
            val selection = Selection2.EMPTY
            val pickedStation = EmptyInfoRoute()
            val accent = EmptyPick
            val selectedRoute = EmptyTrigger
            AppState(scheme, selection, pickedStation, accent, selectedRoute)
        }
    }
}
