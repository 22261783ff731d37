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
        // list's NFC read log and view state (nothing makes them yet). Cases 2, 5, 10, 11, 13,
        // 14 and 24 to 29 inline methods of presenters that create no such reference (the
        // search and station picker, sign-in stores, settings); they stand in
        // FunctionReferenceAdapterUncreated.kt, out of the build. Cases 20 to 22 (the scheme
        // chooser's search, chooseScheme, cancelUpdate) stand in FunctionReferenceAdapterUnbuilt.kt
        // until their presenter joins the build; case 19's body there is the language chooser's
        // own method.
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
        else -> throw IllegalArgumentException("No function reference case $caseIndex")
    }
}
