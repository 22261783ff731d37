package app.dispatch

import ui.delegate.ItemWithPosition as BoundItem
import shade.SchemeShadeOverlayController as AlphaBinder
import analytics.Analytics
import kotlin.jvm.functions.Function1
import app.parcel.LanguageCode
import app.tickets.TicketState
import app.tickets.TicketKind as TicketType
import binding.EventLambda
import binding.ReducerLambda
import chooser.scheme.SchemeItem
import common.ConstantLambda
import common.QueryLambda
import connector.StoreConnector
import ui.darkmode.chooser.DarkMode
import ui.darkmode.chooser.DarkModeChooserPresenter as DarkModePresenter
import darkmode.SwitchFunction
import diagnostics.NfcReadLogger
import events.ScreenEvent
import app.promo.PromoFeedItem as FeedItem
import language.LanguageLambda
import scheme.language.SchemeLanguagePresenter as LanguagePresenter
import app.nfc3.ReadFailure
import app.nfc3.ReadResult as ReadSuccess
import nfc.TagReadException
import common.either.Either.Left as Failure
import common.either.Either as Outcome
import common.either.Either.Right as Success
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
import ticket.list.TicketItem
import ticket.list.Result as TicketsLoaded
import ticket.list.UnsupportedState as TicketsUnavailable
import util.CollectionChecks
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * A single function object that dispatches on caseIndex. Each case casts receiver and p1 to the
 * types it expects, so pairing a caseIndex with the wrong receiver or argument fails with
 * ClassCastException at call time.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Any caseIndex outside 2 to 28, including a negative one, falls through to the last branch,
     * which expects a Boolean argument and a SettingsPresenter receiver.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 are the Compose host view's own references (its end-of-changes listeners
        // and its focus moves into child views), merged here; the library keeps them, and their
        // merged bodies stand in FunctionReferenceAdapterMerged.kt.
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
        3 -> (receiver as Function1<Any?, Any?>).invoke(p1)
        4 -> {
            val state = p1 as OverlayState
            val presenter = receiver as OverlayPresenter
            val mode = if (state.topViewState == TopViewState.ABSENT) ThemeMode.DEFAULT else ThemeMode.CONTRASTING
            // The stack is keyed by class name. This case uses OverlayPresenter's declared class,
            // while case 15 uses the presenter's runtime class.
            val name = OverlayPresenter::class.java.name
            presenter.statusBarController.push(name, mode)
            Unit
        }
        5 -> (receiver as ScreenPresenter).handle(p1 as ScreenEvent)
        6 -> {
            val item = p1 as BoundItem
            val presenter = receiver as PromoCardPresenter
            val callback = CallbackLambda(item, 2, presenter)
            val completable: Completable = Completable.fromAction(callback)
            // Assumes every bound item carries a PromoModel. Cases 6 and 7 build the same pipeline
            // with variant 1 and variant 0 of PromoLambda and PromoCheck, and only case 6 chains
            // the result after a callback.
            val promo = (item.item as PromoModel).content.details.promo
            val updates: Observable<Any?> = presenter.state.updates
            val observed = updates.take(1)
            val first = Za.G_2(1, observed)
            val mapper = PromoFunction(6, PromoLambda(promo, item, 1))
            val mapped = cb.g_2(first, mapper, 1)
            val check = PromoFunction(7, PromoCheck(promo, 1))
            completable.d(mapped.flatMapCompletable(check))
        }
        7 -> {
            val item = p1 as BoundItem
            val presenter = receiver as PromoCardPresenter
            val promo = (item.item as PromoModel).content.details.promo
            val updates: Observable<Any?> = presenter.state.updates
            val observed = updates.take(1)
            val first = Za.G_2(1, observed)
            val mapper = PromoFunction(4, PromoLambda(promo, item, 0))
            val mapped = cb.g_2(first, mapper, 1)
            val check = PromoFunction(5, PromoCheck(promo, 0))
            mapped.flatMapCompletable(check)
        }
        8 -> {
            // Reports the outcome of an NFC read together with the tag's technologies
            when (val outcome = p1 as Outcome<*, *>) {
                is Success -> {
                    val read = outcome.value as ReadSuccess
                    val techList = read.tag?.techList.orEmpty()
                    // Log code 3 marks success, 1 a TagReadException and 2 any other error.
                    // Technologies are tab-joined, so ["A", "B"] becomes "A\tB". Success entries
                    // carry no message.
                    NfcReadLogger.log(3, techList.joinToString("\t"), read.chosenTech, null)
                }
                is Failure -> {
                    val failure = outcome.value as ReadFailure
                    val error = failure.error
                    val tag = failure.tag
                    val chosenTech = failure.techName
                    if (error is TagReadException) {
                        val techList = tag?.techList.orEmpty()
                        NfcReadLogger.log(1, techList.joinToString("\t"), chosenTech, error?.message)
                    } else {
                        val techList = tag?.techList.orEmpty()
                        NfcReadLogger.log(2, techList.joinToString("\t"), chosenTech, error?.message)
                    }
                }
            }
            Unit
        }
        9 -> when (val outcome = p1 as Outcome<*, *>) {
            is Success -> {
                val tickets = (outcome.value as ReadSuccess).card.tickets
                // Only tickets that are OK and of a known type are shown. If none pass, the result
                // is still TicketsLoaded with an empty list, and TicketsUnavailable comes only
                // from a Failure.
                val items = tickets
                    .filter { it.state == TicketState.OK }
                    .filter { it.ticketType != TicketType.UNKNOWN }
                    .map { TicketItem(it) }
                TicketsLoaded(items)
            }
            is Failure -> TicketsUnavailable
        }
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
        12 -> {
            val items = p1 as List<FeedItem>
            // Only the keys are reported, and every value is an empty string. Duplicate source
            // keys collapse into one entry, and an empty list still reports the event, with an
            // empty map.
            val map = HashMap<String, String>()
            for (item in items) {
                map[item.promo.promoSummary.promoServiceName] = ""
            }
            Analytics.instance.reportEvent("feed.icon-appear", map)
            Unit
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
        15 -> {
            val event = p1 as ViewEvent
            val presenter = receiver as ThemedPresenter
            // Every event other than VIEW_ATTACHED pops a mode, so one attach and one other event
            // make a matched pair.
            if (event == ViewEvent.VIEW_ATTACHED) {
                presenter.themeModes().push(presenter.javaClass.name, ThemeMode.DEFAULT)
            } else {
                // Drop the most recent mode and re-apply the one before it
                val stack = presenter.themeModes()
                val modes = stack.modes
                val last = modes.keys.last()
                modes.remove(last)
                // When no earlier mode remains, nothing is re-applied.
                val mode = modes.values.lastOrNull()
                if (mode != null) {
                    stack.apply(mode)
                }
            }
            Unit
        }
        16 -> {
            val mode = p1 as DarkMode
            val presenter = receiver as DarkModePresenter
            val store = presenter.preferencesProvider
            // Persists mode.name, so renaming a DarkMode value changes what is stored, and values
            // stored under the old name no longer match. The mode is applied once it is stored.
            store.setPreference(store.defaultPreferences.darkModeKey, mode.name).andThen(presenter.setDarkMode(mode))
        }
        17 -> {
            val slide = p1 as SheetSlide
            // Offset 1.0 gives 0.1, offset 0.5 gives 0, and anything below 0.5 gives a negative
            // value. It is passed together with the bounds 0.0 and 1.0.
            androidx.core.math.MathUtils.clamp((slide.stateOffset - 0.5f) * 0.2f, 0.0f, 1.0f)
        }
        18 -> {
            // Accepting any Number lets Int and Double inputs both arrive as Float.
            val value = (p1 as Number).toFloat()
            (receiver as AlphaBinder).shadeAlpha.accept(value)
            Unit
        }
        19 -> {
            val language = p1 as LanguageCode
            val presenter = receiver as LanguagePresenter
            val changes: Observable<Any?> = presenter.settings.languageChanges
            val mapped = changes.map(SwitchFunction(17, SearchLambda(20)))
            val filtered = mapped.filter(SwitchFunction(11, SearchLambda(21)))
            val observed = filtered.take(1)
            val apply = SwitchFunction(12, CapturingFunction(presenter, 5, language))
            val completable: Completable = observed.switchMapCompletable(apply)
            completable.d(Completable.fromAction(LanguageLambda(presenter, 0)))
        }
        20 -> {
            val query = p1 as String
            val presenter = receiver as SchemeListPresenter
            val source: Observable<Any?> = if (Vc.l_2.l1(query)) {
                presenter.allSchemes
            } else {
                val found = presenter.schemeSource.search(presenter.region)
                val matcher = SchemeFunction(4, CapturingFunction(presenter, 9, query))
                val mapped = found.map(matcher)
                val onEmpty = QueryLambda(presenter, query, 6)
                val fallback = presenter.fallback
                ObjectHelper.requireNonNull(fallback, "other is null")
                bb.z_2(mapped, onEmpty, fallback, 1)
            }
            val mapper = SchemeMapper(presenter, 2)
            val bound = presenter.bindState(source.w(SwitchFunction(25, mapper)), QueryTag(query, 0))
            bound.ignoreElements()
        }
        21 -> {
            val item = p1 as SchemeItem
            val presenter = receiver as SchemeListPresenter
            val loading = presenter.loader.load(item.id)
            val onError = SwitchFunction(29, SearchLambda(23))
            val peek = loading.doOnError(onError)
            peek.onErrorComplete().e(SchemeAction(presenter, 1))
        }
        22 -> {
            val item = p1 as SchemeItem
            val presenter = receiver as SchemeListPresenter
            val subject = presenter.selection.state.subject as ob.b_2
            val hidden = bb.E_2(subject)
            val matcher = SchemeFunction(0, CapturingFunction(item, 8, presenter))
            val first = cb.i_2(hidden, matcher, 1)
            val completable = Xa.f_2(5, first)
            val onError = SchemeFunction(1, SearchLambda(24))
            val peek = completable.doOnError(onError)
            peek.onErrorComplete()
        }
        23 -> {
            (receiver as io.reactivex.subjects.Subject<SchemeItem>).onNext(p1 as SchemeItem)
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
        else -> {
            val enabled = p1 as Boolean
            val presenter = receiver as SettingsPresenter
            val settings = presenter.settings
            val store = settings.store
            val saving: Completable = store.put(store.keys.enabled, enabled)
            val saved = saving.d(Completable.fromAction(OverlayLambda(6, settings)))
            val next = PickerFunction(29, SettingsLambda(presenter, 12))
            Xa.c_2(saved, 2, next)
        }
    }
}
