/*
 * Dispatches one arity-1 function object on variant, casting both the argument and the bound
 * receiver to the types that branch expects. Most branches wrap a presenter call in
 * Completable.fromAction with a small action object (EventAction, DeferredAction,
 * BooleanSettingAction, BooleanFlagAction, SelectionAction), so that call runs only on
 * subscription. Variant 4 builds two more instances of this class, variant 6 to convert a tapped
 * surface object and variant 5 to quick-pick the station, and chains them. Variant 6 returns a
 * surface object, variant 16 returns stationDetails' result and variant 17 returns Unit. A wrong
 * argument or receiver type fails with ClassCastException.
 */
package app.settings

import app.adapters.FunctionAdapter
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.advert.MetroKitSettings
import app.bindings.RoutePresenter
import app.callbacks.SelectionCallback
import app.card.CardEvent
import app.card.CardPresenter
import app.card.EventAction
import app.core.common.util.ErrorReporter
import app.devsettings.BooleanFlagAction
import app.devsettings.BooleanSettingAction
import app.dispatch4.DeferredAction
import app.gesture.ScreenPointSource
import app.gesture.Tap
import app.items.AlertItem
import app.log.Logger2
import app.metro.scheme.SurfaceConverter
import app.metro.scheme2.StationId
import app.metro.scheme2.SurfaceStation as StationSurfaceObject
import app.metro.scheme2.SurfaceTransfer as TransferSurfaceObject
import app.metro.scheme2.SurfaceUserPayload as UserPayloadSurfaceObject
import app.rx.functions.FunctionWrapper
import app.scheme.special.SpecialSchemePresenter
import app.scheme2.SearchPromptStore
import app.special.search.SearchPresenter
import app.special.search.StationItem
import app.special.search.TaggedWrapper
import app.panel.PanelEvent
import app.parcel.states.PickState
import app.predicates.StationMatcher
import app.panel.PanelPresenter
import app.sheet.SheetEvent
import app.sheet.SheetPresenter
import app.station.card.SelectionAction
import app.station.card.StationSelectionPresenter
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadataImpl
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectTransferMetadata
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.yandex.metro.scheme.domain.model.PlainSurfaceObject
import ru.yandex.metro.station.ui.CardPosition
import app.parcel.ScreenRectSource as SchemeInput

/** The nailed surface object of a tap (variant 4). */
private val NAILED_SURFACE = Tap::nailedSurfaceObject

// Bound function reference; [variant] selects which referenced function invoke() runs.
class SchemeWindowActionAdapter(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The result type depends on variant, so a caller must know which variant it holds before
     * using the returned value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val b = p1 as Boolean
                val preferences = (receiver as SettingsPresenter).preferences
                // The boolean goes to the darkMode key of defaultPreferences, and setPreference's
                // result is returned as is.
                preferences.setPreference(preferences.defaultPreferences.darkMode, b)
            }
            1 -> {
                val b = p1 as Boolean
                val presenter = receiver as SettingsPresenter
                val nfcPreference = presenter.nfcPreferenceUseCase
                val preferences = nfcPreference.preferencesProvider
                // andThen runs BooleanSettingAction with 2 only after the save completes; if the
                // save fails, that action never runs.
                val saved = preferences.setPreference(preferences.defaultPreferences.nfcRead, b)
                val settingAction = BooleanSettingAction(nfcPreference, b, 2)
                val chained = saved.andThen(Completable.fromAction(settingAction))
                val callback = PresenterCallback(presenter, 6)
                val adapter = FunctionAdapter(22, callback)
                // doOnError passes an error from the save or the follow-up action to
                // PresenterCallback with 6 through the FunctionAdapter. It only observes, so the
                // error still reaches the subscriber.
                chained.doOnError(adapter)
            }
            2 -> {
                val cardEvent = p1 as CardEvent
                val presenter = receiver as CardPresenter
                // fromAction delays EventAction with 0 until subscription, so building this
                // Completable has no side effect on the CardPresenter.
                Completable.fromAction(EventAction(presenter, cardEvent, 0))
            }
            3 -> {
                val input = p1 as SchemeInput
                val presenter = receiver as SpecialSchemePresenter
                // The SchemeInput reaches the SpecialSchemePresenter through EventAction with 1
                // when the Completable is subscribed.
                Completable.fromAction(EventAction(presenter, input, 1))
            }
            4 -> {
                val tap = p1 as ScreenPointSource
                val presenter = receiver as SpecialSchemePresenter
                // Only taps take part (pointing and scrolling events are dropped), each paired
                // with the nailed surface object.
                val points = Observable.just(tap).ofType(Tap::class.java)
                    .concatMapMaybe { Maybe.fromCallable { NAILED_SURFACE(it as Tap) } }
                // convert is this class in variant 6, bound to SurfaceConverter.instance.
                // FunctionWrapper adapts it for map, and ofType then keeps only station objects,
                // dropping transfers, user payloads and plain objects.
                val convert = SchemeWindowActionAdapter(
                    1, SurfaceConverter.instance, SurfaceConverter::class.java, "convert",
                    "convert(Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;)Lru/yandex/metro/scheme/domain/model/SurfaceObject;",
                    0, 6
                )
                val stations = points.map(FunctionWrapper(13, convert))
                    .ofType(StationSurfaceObject::class.java)
                // firstElement makes a Maybe holding at most the one station. It is empty if the
                // event is not a Tap, if the nailed object is null (RxJava 2 treats a null from
                // fromCallable as empty), or if the object is not a station. An empty Maybe makes
                // the result complete without a pick.
                val firstStation = stations.firstElement()
                // quickPick is variant 5 bound to the same presenter, so the station found above
                // reaches DeferredAction with 12.
                val quickPick = SchemeWindowActionAdapter(
                    1, presenter, SpecialSchemePresenter::class.java, "quickPickStation",
                    "quickPickStation(Lru/yandex/metro/scheme/domain/model/StationSurfaceObject;)Lio/reactivex/Completable;",
                    0, 5
                )
                val quickPickFunction = FunctionWrapper(14, quickPick)
                val actions = listOf(firstStation.flatMapCompletable { quickPickFunction.apply(it) as CompletableSource }) as Iterable<CompletableSource>
                // Merging a one-element list behaves like subscribing to that single Completable:
                // it finishes when the quick pick does, or at once on an empty Maybe.
                Completable.merge(actions)
            }
            5 -> {
                val stationObject = p1 as StationSurfaceObject
                val presenter = receiver as SpecialSchemePresenter
                // Only the station id is handed on, and the presenter's work waits until the
                // Completable is subscribed.
                val station = stationObject.stationId as StationId
                Completable.fromAction(DeferredAction(presenter, 12, station))
            }
            6 -> {
                val surfaceObject = p1 as SurfaceObject
                // The receiver is only type-checked here; the conversion below uses nothing from
                // it.
                receiver as SurfaceConverter
                val metadata = surfaceObject.metadata
                var transferMetadata: SurfaceObjectTransferMetadata? = null
                // Reading metadata.impl can throw IllegalArgumentException. The message is then
                // logged and invoke returns a PlainSurfaceObject at once, skipping the transfer
                // and payload checks.
                val impl: SurfaceObjectSchemeMetadataImpl? = if (metadata != null) {
                    try {
                        metadata.impl
                    } catch (e: IllegalArgumentException) {
                        Logger2.logMessage("Metadata for a station is null, but expected as non nullable $e")
                        return PlainSurfaceObject(surfaceObject)
                    }
                } else {
                    null
                }
                val stationMetadata = impl?.stationMetadata
                if (metadata != null) {
                    // Transfer metadata comes from the same impl, but it counts only when there is
                    // no station metadata, because the when below tests stations first.
                    val schemeImpl = metadata.impl
                    if (schemeImpl != null) {
                        transferMetadata = schemeImpl.transferMetadata
                    }
                }
                val userPayload = surfaceObject.userPayload
                // Priority is station metadata, then transfer metadata, then user payload, then
                // plain. Example: null metadata with a userPayload gives a
                // UserPayloadSurfaceObject, and station plus transfer metadata gives a
                // StationSurfaceObject.
                when {
                    stationMetadata != null -> StationSurfaceObject(surfaceObject, stationMetadata)
                    transferMetadata != null -> TransferSurfaceObject(surfaceObject, transferMetadata)
                    userPayload != null -> UserPayloadSurfaceObject(surfaceObject, userPayload)
                    else -> PlainSurfaceObject(surfaceObject)
                }
            }
            7 -> {
                val item = p1 as StationItem
                val presenter = receiver as SearchPresenter
                // The chosen StationItem reaches the SearchPresenter through DeferredAction with
                // 14 on subscription.
                Completable.fromAction(DeferredAction(presenter, 14, item))
            }
            // A service tag picked in the special search (nothing makes this variant yet).
            8 -> {
                val wrapper = p1 as TaggedWrapper
                val presenter = receiver as SearchPresenter
                // DeferredAction with 13 carries the wrapper to the SearchPresenter once
                // subscribed.
                Completable.fromAction(DeferredAction(presenter, 13, wrapper))
            }
            11 -> {
                val panelEvent = p1 as PanelEvent
                val presenter = receiver as PanelPresenter
                // The panel event reaches the PanelPresenter through EventAction with 2 on
                // subscription.
                Completable.fromAction(EventAction(presenter, panelEvent, 2))
            }
            12 -> {
                val cardPosition = p1 as CardPosition
                val presenter = receiver as StationSelectionPresenter
                // A HIDDEN card closes the navigator first. concatWith starts SelectionAction with
                // 2 only after close completes, and never starts it if close fails.
                if (cardPosition == CardPosition.HIDDEN) {
                    presenter.navigator.close()
                        .concatWith(Completable.fromAction(SelectionAction(presenter, 2)))
                } else {
                    // Any other position goes through EventAction with 3, and the navigator stays
                    // open.
                    Completable.fromAction(EventAction(presenter, cardPosition, 3))
                }
            }
            13 -> {
                val parcelState = p1 as PickState
                val presenter = receiver as StationSelectionPresenter
                val repository = presenter.stationRepository
                // The pick is stored as pickedStation in a copy of the repository state, and the
                // navigator closes only after that update completes without error.
                repository.updateState { copy(pickedStation = parcelState) }.concatWith(presenter.navigator.close())
            }
            14 -> {
                val stationId = p1 as StationId
                val presenter = receiver as StationSelectionPresenter
                val transferStations = presenter.transferStations
                // StationMatcher with 2 filters transferStations by the id, and firstElement keeps
                // the first match. With no match the result completes and SelectionCallback with 4
                // never runs.
                val matching = transferStations.filter(StationMatcher(stationId, 2))
                val callback = SelectionCallback(presenter, 4, stationId)
                matching.firstElement().flatMapCompletable { Completable.fromAction(callback) }
            }
            15 -> {
                val list = p1 as List<*>
                val presenter = receiver as StationSelectionPresenter
                // The whole list goes to DeferredAction with 15; nothing is read from it here.
                Completable.fromAction(DeferredAction(presenter, 15, list))
            }
            16 -> {
                // stationDetails' result is returned as is, with no Completable wrapped around it.
                val stationId = p1 as StationId
                (receiver as SearchPromptStore).stationDetails(stationId)
            }
            17 -> {
                // p1 may be null and is passed to report as is. Unit gives the caller a
                // non-null result.
                val error = p1 as Throwable?
                (receiver as ErrorReporter).report(error)
                Unit
            }
            18 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as AdvertSettings
                // Variants 18 and 19 differ only in the BooleanSettingAction value, 0 here and 1
                // below, on the same AdvertSettings receiver.
                Completable.fromAction(BooleanSettingAction(presenter, enabled, 0))
            }
            19 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as AdvertSettings
                Completable.fromAction(BooleanSettingAction(presenter, enabled, 1))
            }
            20 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                // Variants 20 to 26 each pass the flag to BooleanFlagAction on MetroKitSettings
                // with values 3, 6, 2, 5, 1, 4 and 0 in that order. Example: variant 24 uses 1, so
                // swapping two numbers would send a flag to the other setting.
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 3))
            }
            21 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 6))
            }
            22 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 2))
            }
            23 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 5))
            }
            24 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 1))
            }
            25 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 4))
            }
            26 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as MetroKitSettings
                Completable.fromAction(BooleanFlagAction(presenter, enabled, 0))
            }
            27 -> {
                val toggleEvent = p1 as MapRegion
                val presenter = receiver as AdvertSettings
                // DeferredAction with 18 hands the MapRegion to AdvertSettings when subscribed.
                Completable.fromAction(DeferredAction(presenter, 18, toggleEvent))
            }
            28 -> {
                val sheetEvent = p1 as SheetEvent
                val presenter = receiver as SheetPresenter
                // The sheet event reaches the SheetPresenter through EventAction with 4 on
                // subscription.
                Completable.fromAction(EventAction(presenter, sheetEvent, 4))
            }
            else -> {
                // Every variant value not matched above lands here, so such an instance needs an
                // AlertItem argument and a RoutePresenter receiver. The item then goes through
                // DeferredAction with 20.
                val actionEvent = p1 as AlertItem
                val presenter = receiver as RoutePresenter
                Completable.fromAction(DeferredAction(presenter, 20, actionEvent))
            }
        }
    }
}
