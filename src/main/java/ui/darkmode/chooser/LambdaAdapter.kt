/*
 * Each interface method casts target differently: to a function, a SchemePickerPresenter, a
 * MapKitHolder or a NightModeChecker. The id and target must therefore match the method RxJava
 * will call, or the cast throws. Only apply(o) and subscribe read id.
 */
package ui.darkmode.chooser

import app.config.ConfigurationListener
import app.config.NightModeChecker
import app.metro.scheme2.CountryGroupHandle
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.SchemeListWrapper
import chooser.scheme.EmptyItem
import chooser.scheme.HeaderItem
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import mapkit.CancelHandle
import mapkit.MapKitHolder
import scheme.listeners.ListenerDisposable
import scheme.picker.SchemePickerPresenter

/** Shared adapter from Kotlin functions to RxJava callbacks; [id] selects the behaviour. */
@Suppress("UNCHECKED_CAST")
class LambdaAdapter(private val id: Int, private val target: Any) :
    Function<Any, Any>, Consumer<Any>, Predicate<Any>, ObservableOnSubscribe<Any>, BiFunction<Any, Any, Any> {

    override fun apply(o: Any): Any {
        val function = target as (Any) -> Any
        return when (id) {
            // Ids 1 to 3 call target only for its side effect and return LIGHT, DARK or AUTO
            // instead; for example, id 2 turns any input into DARK. Other ids return target's
            // result.
            1 -> {
                function(o)
                DarkMode.LIGHT
            }
            2 -> {
                function(o)
                DarkMode.DARK
            }
            3 -> {
                function(o)
                DarkMode.AUTO
            }
            else -> function(o)
        }
    }

    override fun apply(o: Any, o1: Any): Any {
        val schemes = o as SchemeListWrapper
        val preferred = o1 as SchemeId2
        val presenter = target as SchemePickerPresenter
        val list = ArrayList<Any>()
        // Builds a sectioned list: for each country group, a HeaderItem with its country code,
        // then the mapped schemes, then an EmptyItem separator. No groups gives an empty list.
        for (entry in schemes.schemeList.items.map(::CountryGroupHandle)) {
            list.add(HeaderItem(entry.countryCode))
            list.addAll(presenter.mapSchemeItems(entry.schemes, preferred, ""))
            list.add(EmptyItem)
        }
        return list
    }

    override fun accept(o: Any) {
        (target as (Any) -> Any?)(o)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (id) {
            // Id 20 starts the holder's MapKit, and every other id registers a
            // ConfigurationListener on the checker's context. In both cases the cancellable set
            // here runs when the subscriber disposes.
            20 -> {
                val holder = target as MapKitHolder
                holder.mapKit.onStart()
                emitter.setCancellable(CancelHandle(0, holder))
            }
            else -> {
                val checker = target as NightModeChecker
                val listener = ConfigurationListener(emitter, checker)
                checker.context.registerComponentCallbacks(listener)
                emitter.setCancellable(ListenerDisposable(checker, 1, listener))
            }
        }
    }

    override fun test(o: Any): Boolean {
        return (target as (Any) -> Boolean)(o)
    }
}
