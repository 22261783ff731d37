package app.dispatch

import shade.SchemeShadeOverlayController as AlphaBinder
import analytics.Analytics
import chooser.scheme.SchemeItem
import ui.darkmode.chooser.DarkMode
import ui.darkmode.chooser.DarkModeChooserPresenter as DarkModePresenter
import app.promo.PromoFeedItem as FeedItem
import app.dispatch4.ViewEvent
import card.sheet.SlideOffset as SheetSlide
import theme.ThemeMode
import themed.ThemedPresenter
import io.reactivex.Observable
import presentation.CallbackLambda
import promo.feed.PromoFeedAnalytics as PromoLambda
import promo.feed.PromoFeedDispatcher as PromoFunction
import promo.feed.PromoFeedPresenter as PromoCardPresenter
import promo.feed.PromoFeedReporter as PromoCheck
import ui.delegate.ItemWithPosition as BoundItem
import io.reactivex.Completable
import ru.yandex.metro.common.domain.model.Language
import scheme.language.SchemeLanguagePresenter
import app.overlay.parcel.OverlayPresenter
import app.overlay.parcel.SchemeOverlayViewState as OverlayState
import app.overlay.parcel.TopViewState
import app.nfc3.ReadFailure
import app.nfc3.ReadResult as ReadSuccess
import app.tickets.ChooserWrapperLambda as TicketState
import app.tickets.TicketKind as TicketType
import common.either.Either.Left as Failure
import common.either.Either as Outcome
import common.either.Either.Right as Success
import diagnostics.NfcReadLogger
import nfc.TagReadException
import ticket.list.TicketItem
import ticket.list.Result as TicketsLoaded
import ticket.list.UnsupportedState as TicketsUnavailable
import app.adapters.FunctionAdapter
import app.devsettings.BooleanSettingAction
import app.parcel.states.StationSelectionInfo as PickedStation
import app.settings.PresenterCallback
import app.settings.SettingsPresenter
import connector.StoreConnector
import kotlinx.coroutines.launch
import registry.ClearEvent
import registry.EmitEvent
import registry.ListenerRegistry
import registry.RegisterEvent
import registry.RegistryEvent
import registry.UnregisterEvent
import scheme.picker.SchemePickerPresenter as SchemeListPresenter
import screen.ScreenEvent
import screen.ScreenPresenter
import search.RouteItem
import search.SearchPresenter
import search.SearchViewTopState as PickerState
import search.SelectWish as SearchEvent
import search.StationItem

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
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Only the cases that the program creates (and those of the others that compile) are here;
     * any other caseIndex, including a negative one, throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 are the Compose host view's own references (its end-of-changes listeners
        // and its focus moves into child views), merged here; the library keeps them, and their
        // merged bodies stand in FunctionReferenceAdapterMerged.kt. Cases 8 and 9 are the ticket
        // list's NFC read log and view state (nothing makes them yet). Cases 10, 11 and 24 to 28 are
        // the station search's (search.SearchPresenter: its wish, picked end, state, route, query
        // and station rows), 20 to 22 the scheme picker's search, chooseScheme and cancelUpdate,
        // each joined to the built presenter's member; 19 is the language chooser's own method.
        3 -> (receiver as (Any?) -> Any?).invoke(p1)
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
        19 -> (receiver as SchemeLanguagePresenter).chooseSchemeLanguage(p1 as Language)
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
                        NfcReadLogger.log(1, techList.joinToString("\t"), chosenTech, error.message)
                    } else {
                        val techList = tag?.techList.orEmpty()
                        NfcReadLogger.log(2, techList.joinToString("\t"), chosenTech, error.message)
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
        // The promo feed's openPromo (6: the card opens, then the click is logged and reported to
        // the feed session) and reportShown (7: the show logged and reported).
        6, 7 -> {
            val item = p1 as BoundItem
            val presenter = receiver as PromoCardPresenter
            val promo = (item.item as FeedItem).promo.promoSummary.promoId
            val variant = if (caseIndex == 6) 1 else 0
            val first = (presenter.sessionProvider.adsItems as Observable<Any?>).take(1).singleOrError()
            val mapped = first.doOnSuccess(PromoFunction(if (caseIndex == 6) 6 else 4, PromoLambda(promo, item, variant)))
            val check = PromoFunction(if (caseIndex == 6) 7 else 5, PromoCheck(promo, variant))
            val reported = mapped.flatMapCompletable(check as io.reactivex.functions.Function<Any?, Completable>)
            if (caseIndex == 6) Completable.fromAction(CallbackLambda(item, 2, presenter)).andThen(reported) else reported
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
        23 -> {
            (receiver as io.reactivex.subjects.Subject<SchemeItem>).onNext(p1 as SchemeItem)
            Unit
        }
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
            // The search's wish goes to its wish relay, which search() turns into the pick.
            val event = p1 as SearchEvent
            val presenter = receiver as SearchPresenter
            presenter.wishRelay.accept(event)
        }
        11 -> {
            val station = p1 as PickedStation
            (receiver as SearchPresenter).pickEnd(station)
        }
        13 -> {
            val connector = receiver as StoreConnector
            // p1 is forwarded only while the binding has a target, and is dropped otherwise. Cases
            // 13 and 14 differ only in the block they build: 13 hands the actor a state, 14 an event.
            if (connector.binding.target != null) {
                val store = connector.store
                store.b.launch { store.actor.reduce(p1) }
            }
            Unit
        }
        14 -> {
            val connector = receiver as StoreConnector
            if (connector.binding.target != null) {
                val store = connector.store
                store.b.launch { store.actor.handleEvent(p1) }
            }
            Unit
        }
        20 -> (receiver as SchemeListPresenter).search(p1 as String)
        21 -> (receiver as SchemeListPresenter).chooseScheme(p1 as SchemeItem)
        22 -> (receiver as SchemeListPresenter).cancelUpdate(p1 as SchemeItem)
        24 -> {
            val state = p1 as PickerState
            val presenter = receiver as SearchPresenter
            Completable.fromAction { presenter.updateState { state } }
        }
        25 -> {
            val route = p1 as RouteItem
            val presenter = receiver as SearchPresenter
            presenter.selectRoute(route)
        }
        26 -> {
            val query = p1 as String
            val presenter = receiver as SearchPresenter
            // An empty query shows no stations; any other query the stations whose names match it.
            presenter.input(query)
        }
        // A station row becomes the search's wish (the built presenter keeps no routes on a row).
        27, 28 -> (receiver as SearchPresenter).selectStation(p1 as StationItem)
        29 -> {
            val enabled = p1 as Boolean
            val presenter = receiver as SettingsPresenter
            // The NFC switch, as SchemeWindowActionAdapter 1 (changedNfcCardReader) stores it.
            val settings = presenter.nfcPreferenceUseCase
            val store = settings.preferencesProvider
            val saving: Completable = store.setPreference(store.defaultPreferences.nfcRead, enabled)
            val saved = saving.andThen(Completable.fromAction(BooleanSettingAction(settings, enabled, 2)))
            val next = FunctionAdapter(22, PresenterCallback(presenter, 6))
            saved.doOnError(next)
        }
        else -> throw IllegalArgumentException("No function reference case $caseIndex")
    }
}
