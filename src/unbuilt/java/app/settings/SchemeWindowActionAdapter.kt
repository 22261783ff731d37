package app.settings

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import app.dispatch4.DeferredAction
import app.adapters.FunctionAdapter
import app.callbacks.SelectionCallback
import app.card.CardEvent
import app.card.CardPresenter
import app.card.EventAction
import app.collections.ListUtils
import app.devsettings.BooleanFlagAction
import app.devsettings.BooleanSettingAction
import app.devsettings.DebugTogglesPresenter
import app.devsettings.FeatureToggleEvent
import app.devsettings.FeatureTogglesPresenter
import app.dispatch.FocusOwnerHost
import app.events.ActionEvent
import app.functions.FocusDirectionHolder
import app.functions.FocusResult
import app.functions.FocusTraversalUtils
import app.gesture.ScreenPointSource
import app.gesture.Tap
import app.interop.FocusInteropNode
import app.interop.FocusInteropUtils
import app.lang.Done
import app.log.Logger2
import app.nodes.NodeUtils
import app.panel.PanelEvent
import app.panel.PanelPresenter
import app.parcel.states.ParcelState
import app.predicates.StationMatcher
import app.repository.actions.RepositoryAction
import app.repository.functions.RepositoryFunction
import app.rx.Stream
import app.rx.flow.FlowOperator
import app.rx.flow.FlowWrapper
import app.rx.flow.MappedFlow
import app.rx.functions.FunctionWrapper
import app.rx.observable.CompletableStage
import app.rx.ops.OperatorCompletion
import app.rx.ops.SourceCompletion
import app.rx.util.RxUtils
import app.metro.scheme.SurfaceConverter
import app.scheme.input.SchemeInput
import app.scheme.special.NailedSurfaceObjectRef
import app.scheme.special.SpecialSchemePresenter
import app.screens.ActionPresenter
import app.sheet.SheetEvent
import app.sheet.SheetPresenter
import app.special.search.SearchPresenter
import app.special.search.StationItem
import app.special.search.TaggedWrapper
import app.station.card.CardPosition
import app.station.card.SelectionAction
import app.station.card.SelectionFunction
import app.station.card.StationSelectionPresenter
import app.stationinfo.StationInfoPresenter
import app.ui.ErrorReporter
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadataImpl
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectTransferMetadata
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.yandex.metro.scheme.domain.model.PlainSurfaceObject
import ru.yandex.metro.scheme.domain.model.StationId
import ru.yandex.metro.scheme.domain.model.StationSurfaceObject
import ru.yandex.metro.scheme.domain.model.TransferSurfaceObject
import ru.yandex.metro.scheme.domain.model.UserPayloadSurfaceObject

// Bound function reference; [variant] selects which referenced function invoke() runs.
class SchemeWindowActionAdapter(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The variant picks the branch. Each branch casts receiver and p1 to the types it expects, so
     * a mismatched pairing fails with ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val b = p1 as Boolean
                val preferences = (receiver as PreferencesPresenter).preferences
                preferences.setPreference(preferences.defaultPreferences.darkMode, b)
            }
            1 -> {
                val b = p1 as Boolean
                val presenter = receiver as PreferencesPresenter
                val nfcPreference = presenter.nfcPreference
                val preferences = nfcPreference.preferences
                val saved = preferences.setPreference(preferences.defaultPreferences.nfcRead, b)
                val settingAction = BooleanSettingAction(nfcPreference, b, 2)
                // andThen subscribes to the setting action only after the NFC preference has been
                // saved, so a failed save skips it. The callback then wraps the whole chain.
                val chained = saved.andThen(SourceCompletion(3, settingAction))
                val callback = PresenterCallback(presenter, 6)
                val adapter = FunctionAdapter(22, callback)
                OperatorCompletion(chained, 2, adapter)
            }
            2 -> {
                val cardEvent = p1 as CardEvent
                val presenter = receiver as CardPresenter
                SourceCompletion(3, EventAction(presenter, cardEvent, 0))
            }
            3 -> {
                val input = p1 as SchemeInput
                val presenter = receiver as SpecialSchemePresenter
                SourceCompletion(3, EventAction(presenter, input, 1))
            }
            4 -> {
                val tap = p1 as Tap
                val presenter = receiver as SpecialSchemePresenter
                // Only taps that carry a screen point take part, each paired with the nailed
                // surface object.
                val points = RxUtils.zipWith(
                    Stream.of(tap).filterType(ScreenPointSource::class.java),
                    NailedSurfaceObjectRef.NAILED_SURFACE
                )
                // This is variant 6 of this same class, so the conversion runs through the
                // classification branch below.
                val convert = SchemeWindowActionAdapter(
                    1, SurfaceConverter.instance, SurfaceConverter::class.java, "convert",
                    "convert(Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;)Lru/yandex/metro/scheme/domain/model/SurfaceObject;",
                    0, 6
                )
                // Only station objects reach quickPickStation. Transfers, user payloads and plain
                // objects are dropped here.
                val stations = MappedFlow(points, FunctionWrapper(13, convert), 1)
                    .filterType(StationSurfaceObject::class.java)
                val firstStation = FlowWrapper(stations)
                // Variant 5 of this class handles the picked station.
                val quickPick = SchemeWindowActionAdapter(
                    1, presenter, SpecialSchemePresenter::class.java, "quickPickStation",
                    "quickPickStation(Lru/yandex/metro/scheme/domain/model/StationSurfaceObject;)Lio/reactivex/Completable;",
                    0, 5
                )
                val quickPickFunction = FunctionWrapper(14, quickPick)
                val actions = ListUtils.singletonListOf(OperatorCompletion(firstStation, 5, quickPickFunction)) as Iterable<*>
                SourceCompletion(7, actions)
            }
            5 -> {
                val stationObject = p1 as StationSurfaceObject
                val presenter = receiver as SpecialSchemePresenter
                // Reading value forces the station id. The cast fails if it holds anything other
                // than a StationId.
                val station = stationObject.lazyStation.value as StationId
                SourceCompletion(3, DeferredAction(presenter, 12, station))
            }
            6 -> {
                val surfaceObject = p1 as SurfaceObject
                receiver as SurfaceConverter
                // Classification order matters: station metadata wins over transfer metadata,
                // which wins over user payload. An object with none of them becomes a plain
                // object.
                val metadata = surfaceObject.metadata
                var transferMetadata: SurfaceObjectTransferMetadata? = null
                val impl: SurfaceObjectSchemeMetadataImpl? = if (metadata != null) {
                    // Reading impl can throw IllegalArgumentException. That case is logged and the
                    // object is returned as plain, so one bad object does not fail the conversion.
                    try {
                        metadata.impl
                    } catch (e: IllegalArgumentException) {
                        Logger2.log("Metadata for a station is null, but expected as non nullable $e")
                        return PlainSurfaceObject(surfaceObject)
                    }
                } else {
                    null
                }
                val stationMetadata = impl?.stationMetadata
                if (metadata != null) {
                    // impl is read again for the transfer metadata. Reaching here means the first
                    // read returned normally.
                    val schemeImpl = metadata.impl
                    if (schemeImpl != null) {
                        transferMetadata = schemeImpl.transferMetadata
                    }
                }
                val userPayload = surfaceObject.userPayload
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
                SourceCompletion(3, DeferredAction(presenter, 14, item))
            }
            8 -> {
                val wrapper = p1 as TaggedWrapper
                val presenter = receiver as SearchPresenter
                SourceCompletion(3, DeferredAction(presenter, 13, wrapper))
            }
            9 -> {
                val direction = (p1 as FocusDirectionHolder).value
                val node = receiver as FocusInteropNode
                val view = FocusInteropUtils.hostView(node)
                // If focus is already on or inside the hosted view, nothing moves. Otherwise focus
                // is requested in the mapped direction from the focused rectangle, and a refusal
                // cancels the move.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (NodeUtils.requireOwner(node) as FocusOwnerHost).focusOwner
                    val hostView = NodeUtils.requireOwner(node) as View
                    if (FocusTraversalUtils.requestFocusInDirection(
                            view,
                            FocusTraversalUtils.toViewDirection(direction),
                            FocusInteropUtils.focusedRect(focusOwner, hostView, view)
                        )
                    ) FocusResult.DEFAULT else FocusResult.CANCEL
                } else {
                    FocusResult.DEFAULT
                }
            }
            10 -> {
                val direction = (p1 as FocusDirectionHolder).value
                val node = receiver as FocusInteropNode
                val view = FocusInteropUtils.hostView(node)
                // This only acts when focus is currently inside the hosted view. Otherwise the
                // default handling applies.
                if (!view.hasFocus()) {
                    FocusResult.DEFAULT
                } else {
                    val focusOwner = (NodeUtils.requireOwner(node) as FocusOwnerHost).focusOwner
                    val hostView = NodeUtils.requireOwner(node) as View
                    // A view without children has nothing to move between, so focus returns
                    // straight to the host view. A refusal there is treated as an illegal state.
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusResult.DEFAULT
                    } else {
                        val rect = FocusInteropUtils.focusedRect(focusOwner, hostView, view)
                        // 130 is View.FOCUS_DOWN, used when the direction has no View equivalent
                        val viewDirection = FocusTraversalUtils.toViewDirection(direction) ?: 130
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.focusedChild
                        // The search starts from the focused child when there is one, otherwise
                        // from the focused rectangle.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, viewDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, viewDirection)
                        }
                        // If the next candidate is still inside the hosted view, focus moves there
                        // and the outer move is cancelled. Otherwise focus falls back to the host
                        // view.
                        if (next != null && FocusInteropUtils.isAncestor(view, next)) {
                            next.requestFocus(viewDirection, rect)
                            FocusResult.CANCEL
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            FocusResult.DEFAULT
                        }
                    }
                }
            }
            11 -> {
                val panelEvent = p1 as PanelEvent
                val presenter = receiver as PanelPresenter
                SourceCompletion(3, EventAction(presenter, panelEvent, 2))
            }
            12 -> {
                val cardPosition = p1 as CardPosition
                val presenter = receiver as StationSelectionPresenter
                // A hidden card closes the navigator first, and only then runs the selection
                // action. concatWith keeps that order.
                if (cardPosition == CardPosition.HIDDEN) {
                    presenter.navigator.close()
                        .concatWith(SourceCompletion(3, SelectionAction(presenter, 2)))
                } else {
                    SourceCompletion(3, EventAction(presenter, cardPosition, 3))
                }
            }
            13 -> {
                val parcelState = p1 as ParcelState
                val presenter = receiver as StationSelectionPresenter
                val repository = presenter.stationRepository
                val changes = repository.store.observe()
                val action = RepositoryAction(repository, 4, parcelState)
                val function = RepositoryFunction(12, action)
                // The navigator closes only after the parcel state has been applied to the
                // repository stage.
                CompletableStage(changes, function).concatWith(presenter.navigator.close())
            }
            14 -> {
                val stationId = p1 as StationId
                val presenter = receiver as StationSelectionPresenter
                val transferStations = presenter.transferStations
                // Keeps the transfer stations matching stationId, then hands them to the selection
                // callback.
                val matcher = SelectionFunction(7, StationMatcher(stationId, 2))
                val matching = FlowOperator(transferStations, matcher, 2)
                val callback = SelectionFunction(9, SelectionCallback(presenter, 4, stationId))
                OperatorCompletion(matching, 5, callback)
            }
            15 -> {
                val list = p1 as List<*>
                val presenter = receiver as StationSelectionPresenter
                SourceCompletion(3, DeferredAction(presenter, 15, list))
            }
            16 -> {
                val stationId = p1 as StationId
                (receiver as StationInfoPresenter).showStation(stationId)
            }
            17 -> {
                // p1 may be null and is passed to report as is. Done.INSTANCE gives the caller a
                // non-null result.
                val error = p1 as Throwable?
                (receiver as ErrorReporter).report(error)
                Done.INSTANCE
            }
            18 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as FeatureTogglesPresenter
                // Variants 18 to 26 differ only in presenter and in the selector number passed to
                // the action. Each selector must stay paired with its variant.
                SourceCompletion(3, BooleanSettingAction(presenter, enabled, 0))
            }
            19 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as FeatureTogglesPresenter
                SourceCompletion(3, BooleanSettingAction(presenter, enabled, 1))
            }
            20 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 3))
            }
            21 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 6))
            }
            22 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 2))
            }
            23 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 5))
            }
            24 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 1))
            }
            25 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 4))
            }
            26 -> {
                val enabled = p1 as Boolean
                val presenter = receiver as DebugTogglesPresenter
                SourceCompletion(3, BooleanFlagAction(presenter, enabled, 0))
            }
            27 -> {
                val toggleEvent = p1 as FeatureToggleEvent
                val presenter = receiver as FeatureTogglesPresenter
                SourceCompletion(3, DeferredAction(presenter, 18, toggleEvent))
            }
            28 -> {
                val sheetEvent = p1 as SheetEvent
                val presenter = receiver as SheetPresenter
                SourceCompletion(3, EventAction(presenter, sheetEvent, 4))
            }
            else -> {
                val actionEvent = p1 as ActionEvent
                val presenter = receiver as ActionPresenter
                SourceCompletion(3, DeferredAction(presenter, 20, actionEvent))
            }
        }
    }
}
