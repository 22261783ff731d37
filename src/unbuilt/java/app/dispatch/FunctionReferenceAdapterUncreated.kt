// The cases of FunctionReferenceAdapter that nothing in the program creates (no
// FunctionReferenceAdapter(..., case) names them): methods of presenters that R8 inlined into
// the merged class (registry events, the overlay's status bar, screen events, NFC read outcomes,
// the search and station picker, the sign-in stores' connectors, the settings switch). Their
// receivers and merged lambdas are missing from the tree, so this stays out of the build (README,
// "Files out of the build"); case 4, the overlay's status bar, and 8/9, the NFC read's log and
// the ticket list's state, are back in the class; case 29 was the merged class's fall-through branch.
package app.dispatch

import ui.delegate.ItemWithPosition as BoundItem
import shade.SchemeShadeOverlayController as AlphaBinder
import analytics.Analytics
import app.parcel.LanguageCode
import binding.EventLambda
import binding.ReducerLambda
import chooser.scheme.SchemeItem
import common.ConstantLambda
import common.QueryLambda
import connector.StoreConnector
import ui.darkmode.chooser.DarkMode
import ui.darkmode.chooser.DarkModeChooserPresenter as DarkModePresenter
import darkmode.SwitchFunction
import events.ScreenEvent
import app.promo.PromoFeedItem as FeedItem
import language.LanguageLambda
import scheme.language.SchemeLanguagePresenter as LanguagePresenter
import overlay.OverlayLambda
import app.overlay.parcel.OverlayPresenter
import app.overlay.parcel.SchemeOverlayViewState as OverlayState
import app.overlay.parcel.TopViewState
import picked.PickedStation
import picker.PickerFunction
import picker.PickerLambda
import picker.PickerState
import picker.RouteItem
import search.StationItem
import picker.StationPickerPresenter
import picker.StationResults
import pickers.PickLambda
import prefs.StringPredicate
import app.dispatch4.BasePresenter
import presentation.CallbackLambda
import app.dispatch4.ViewEvent
import promo.PromoModel
import promo.feed.PromoFeedPresenter as PromoCardPresenter
import promocard.PromoCheck
import promocard.PromoFunction
import promocard.PromoLambda
import registry.ClearEvent
import registry.EmitEvent
import registry.ListenerRegistry
import registry.RegisterEvent
import registry.RegistryEvent
import registry.UnregisterEvent
import results.ResultCombiner
import results.ResultFunction
import results.StartValue
import schemes.QueryTag
import schemes.SchemeAction
import schemes.SchemeFunction
import scheme.picker.SchemePickerPresenter as SchemeListPresenter
import schemes.SchemeMapper
import screen.CapturingFunction
import screen.ScreenPresenter
import search.SearchEvent
import search.SearchLambda
import search.SearchPresenter
import settings.SettingsLambda
import app.settings.SettingsPresenter
import card.sheet.SlideOffset as SheetSlide
import theme.ThemeMode
import themed.ThemedPresenter
import util.CollectionChecks
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable

internal fun uncreatedReference(caseIndex: Int, receiver: Any?, p1: Any?): Any? = when (caseIndex) {
        2 -> {
            val event = p1 as RegistryEvent
            val registry = receiver as ListenerRegistry
            when (event) {
                is RegisterEvent -> {
                    val listeners = registry.listeners
                    val listener = event.listener
                    val subscription = event.subscription
                    // A null listener map marks the registry as cleared. A registration that
                    // arrives after a clear is released and its onRelease runs right away, so
                    // nothing is stored or attached.
                    if (listeners == null) {
                        listener.release()
                        subscription.onRelease.invoke(subscription)
                    } else {
                        listeners[subscription] = listener
                        registry.attach(listener)
                    }
                }
                is EmitEvent -> {
                    val value = event.value
                    // The registry receives the value before any listener does. After a clear,
                    // only the registry receives it.
                    registry.deliver(value)
                    registry.listeners?.values?.forEach { it.onValue(value) }
                }
                is ClearEvent -> {
                    val listeners = registry.listeners
                    if (listeners != null) {
                        for ((subscription, listener) in listeners) {
                            listener.release()
                            subscription.onRelease.invoke(subscription)
                        }
                    }
                    // Nulling the map, rather than emptying it, makes every later RegisterEvent
                    // take the immediate-release path.
                    registry.listeners = null
                }
                is UnregisterEvent -> {
                    // Removes the entry without calling release or onRelease. It does nothing once
                    // the registry has been cleared.
                    registry.listeners?.remove(event.subscription)
                }
            }
            Unit
        }
        // Passes p1 unchanged to the wrapped function and returns its result.
        5 -> (receiver as ScreenPresenter).handle(p1 as ScreenEvent)
        10 -> {
            val event = p1 as SearchEvent
            val presenter: BasePresenter = receiver as SearchPresenter
            presenter.dispatch(EventLambda(8, event))
        }
        11 -> {
            val station = p1 as PickedStation
            val interactor = (receiver as SearchPresenter).stations
            val action = PickLambda(station, 1)
            interactor.store.update(action)
        }
        13 -> {
            val connector = receiver as StoreConnector
            // p1 is forwarded only while the binding has a target, and is dropped otherwise. Cases
            // 13 and 14 differ only in the block they build.
            if (connector.binding.target != null) {
                val store = connector.store
                val block = com.yandex.passport.common.mvi.f_2(store, p1, null)
                Yc.B_2.y(store.b, null, null, block, 3)
            }
            Unit
        }
        14 -> {
            val connector = receiver as StoreConnector
            if (connector.binding.target != null) {
                val store = connector.store
                val block = com.yandex.passport.common.mvi.e_2(store, p1, null)
                Yc.B_2.y(store.b, null, null, block, 3)
            }
            Unit
        }
        24 -> {
            val state = p1 as PickerState
            val presenter = receiver as StationPickerPresenter
            Completable.defer(ReducerLambda(state, 8, presenter))
        }
        25 -> {
            val route = p1 as RouteItem
            val presenter = receiver as StationPickerPresenter
            Completable.fromAction(CallbackLambda(presenter, 6, route)).d(presenter.refresh())
        }
        26 -> {
            val query = p1 as String
            val presenter = receiver as StationPickerPresenter
            // An empty query shows recent stations. Any other query filters live station updates
            // through StringPredicate.
            val source = if (query.isEmpty()) {
                val recent = presenter.recent.value as Observable<Any?>
                recent.map(ConstantLambda(23))
            } else {
                val stations: Observable<Any?> = presenter.stations.updates
                val mapped = stations.map(ConstantLambda(24))
                val matching = SchemeFunction(23, StringPredicate(query, 2))
                val filtered: Observable<Any?> = mapped.switchMapSingle(matching)
                val switched = filtered.w(SchemeFunction(24, PickerLambda(presenter, 4)))
                switched.map(ConstantLambda(25))
            }
            val initial = StationResults(sb.v_2.b)
            val combiner = ResultCombiner(source, 2, StartValue(0, initial))
            val results = ResultFunction(8, combiner)
            val bound = presenter.bindState(bb.u_2(source, results, 5), QueryTag(query, 1))
            bound.ignoreElements()
        }
        27 -> {
            val station = p1 as StationItem
            val presenter = receiver as StationPickerPresenter
            // A station whose routes fail CollectionChecks.check goes through refresh and a
            // callback instead of being selected directly.
            if (CollectionChecks.check(station.routes as Collection<*>)) {
                presenter.select(station)
            } else {
                Completable.fromAction(CallbackLambda(presenter, 7, station)).d(presenter.refresh())
            }
        }
        28 -> (receiver as StationPickerPresenter).select(p1 as StationItem)
        29 -> {
            val enabled = p1 as Boolean
            val presenter = receiver as SettingsPresenter
            val settings = presenter.settings
            val store = settings.store
            val saving: Completable = store.put(store.keys.enabled, enabled)
            val saved = saving.d(Completable.fromAction(OverlayLambda(6, settings)))
            val next = PickerFunction(29, SettingsLambda(presenter, 12))
            Xa.c_2(saved, 2, next)
        }
        else -> null
}
