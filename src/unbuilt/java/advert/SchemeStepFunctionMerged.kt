// SchemeStepFunction's kinds that stay out of the build (README, "Files out of the build"). No line of the
// tree (nor of the first commit) makes 0, 4, 5, 17 or 20, and each reads R8 classes whose bodies no file
// holds: 0 the banner manager's `SearchTask` (the Maybe source doing the request), 4 `ItemFilter`,
// `LabelAction` and `SelectionUpdate` over the label interactor's repositories, 5 the loader's download
// events, connectivity and `SchemeLoadFunction`, 20 `SessionUploader`, `SessionSubject` and `SessionTask` 13;
// what they do can't be written from these lines. 17 pushes the timetable screen, whose files
// (`TimetableScreen`, `DepartureQuery`, app/timetable) are nowhere. 11 and 21-23 are second copies: the class
// holds their current bodies.
package advert

import adevents.AdTap
import analytics.Analytics
import android.database.sqlite.SQLiteOpenHelper
import android.os.Parcelable
import app.scheme2.AppState
import appstate.StateReducer
import checks.Preconditions
import classkeys.ClassKeys
import collectionutils.CollectionChecks
import combiners.PairCombiner
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.BitmapDownloader
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.camera.Camera
import com.yandex.passport.internal.methods.performer.C0_2
import completionext.CompletionScheduling
import completions.ActionCompletion
import completions.CompletedCompletion
import completions.CompletionGroup
import completions.FallbackCompletion
import content.ContentArgs
import departures.DepartureQuery
import display.DisplayMode
import downloads.DownloadEvents
import functions.Callbacks
import geo.GeoPoint
import geo.TextValue
import gestures.TapDistancePredicate
import gestures.TouchPoint
import history.BackStack
import history.BackStackOps
import items.RepositoryAction
import items.SchemeItemsRepository
import iterables.IterableStream
import labeling.ItemLabelInteractor
import labels.LabelAction
import loading.RxAdapter
import loading.SchemeLoadFunction
import app.map.SchemeLoader
import mainthread.MainSchedulers
import matching.IdMatcher
import maybes.CreatedMaybe
import model.SchemeData
import model.SchemeId
import model.SchemeItem
import model.SchemeStateHolder
import navigation.NavigationFunction
import navigation.Navigator
import navigation.ScreenEntry
import optional.NoValue
import optional.OptionalValue
import org.joda.time.Instant
import permissionresults.ResultCombiner
import permissions.PermissionRequestStep
import permissions.PermissionRequester
import permissionstate.PermissionsViewModel
import app.scheme.update.FunctionAdapter
import promo.PromoState
import promo.PromoViewModel
import reactive.Completion
import reactive.Stream
import requests.SchemeOpenRequest
import reset.ResetAllUseCase
import routes.DataAction
import routes.RouteParams
import routes.RouteScreen
import ru.yandex.metro.app.MetroApplication
import rxext.Scheduling
import scheme.IndexedFunction
import scheme.ItemFilter
import scheme.RouteResetter
import scheme.SchemeScreenController
import scheme.SelectionKey
import scheme.SelectionRepository
import scheme.SelectionUpdate
import schedulers.AppSchedulers
import schemescreen.BoundFunction
import app.scheme4.SchemeViewModel
import schemescreen.ViewModelFunction
import selection.ItemLabel
import selection.LabelRequest
import selection.LabeledItem
import selection.SchemeScreen
import selection.Selection
import sessions.SessionTask
import sessionsync.SessionUploader
import streamops.SwitchingStream
import streams.BufferStream
import streams.CollectStream
import streams.CountedStream
import streams.DoOnEachStream
import streams.EmptyStream
import streams.IgnoreElementsCompletion
import streams.MappedStream
import streams.OperatorStream
import streams.SessionSubject
import streams.TimedStream
import tasks.IndexedTask
import app.events.SearchTask
import timetable.TimetableScreen
import usage.UsageDatabaseHelper
import usage.UsageRecorder
import usage.UsageRequest
import usage.UsageTracker
import usagedata.SchemeUsageData
import usagedata.UsageReader
import java.util.concurrent.TimeUnit

/** Navigator is not stored; parcelable becomes receiver. */
internal fun SchemeStepFunction(navigator: Navigator, parcelable: Parcelable, argument: Any?, opcode: Int) =
    SchemeStepFunction(parcelable, opcode, argument)

@Suppress("UNCHECKED_CAST")
internal fun SchemeStepFunction.outOfBuildKind(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                val (nameValue, locationValue, originValue) = p1 as Triple<*, *, *>
                val name = nameValue as String
                val location = locationValue as GeoPoint
                // A missing origin gives a null start point, and the search runs from the
                // destination alone.
                val origin = (originValue as OptionalValue<*>).toNullable() as GeoPoint?
                val originPoint = if (origin != null) {
                    Point(origin.latitude(), origin.longitude())
                } else {
                    null
                }
                val destination = Point(location.latitude(), location.longitude())
                val repository = receiver as SearchImageRepository
                val items = argument as List<*>
                val task = SearchTask(repository, name, originPoint, items, destination)
                // The search is subscribed on the repository's scheduler.
                CreatedMaybe(0, task).subscribeOn(repository.scheduler)
            }
            4 -> {
                val optionalItem = p1 as OptionalValue<*>
                val item = optionalItem.toNullable() as SchemeItem?
                val interactor = receiver as ItemLabelInteractor
                val itemsRepository = interactor.itemsRepository
                val label = argument as ItemLabel
                var clearing: Completion = CompletedCompletion.INSTANCE
                val labelling: Completion
                // With no item both completions are already complete, so the result completes
                // immediately.
                if (item == null) {
                    labelling = clearing
                } else {
                    val items = itemsRepository.items
                    val counted = CountedStream(items, 2)
                    val filter = RxAdapter(26, ItemFilter(item, 3))
                    val matching = OperatorStream(counted, filter, 2)
                    val onNext = RxAdapter(27, LabelAction(label, 2))
                    val labelled = DoOnEachStream(matching, onNext, Callbacks.IGNORE_ERROR, Callbacks.NO_ACTION)
                    labelling = IgnoreElementsCompletion(labelled)
                }
                val selectedItem = optionalItem.toNullable() as SchemeItem?
                if (selectedItem != null) {
                    val labeledItem = LabeledItem(selectedItem, label)
                    val selectionRepository = interactor.selectionRepository
                    val update = SelectionUpdate(selectionRepository, labeledItem, 1)
                    clearing = selectionRepository.stateStore.update(update)
                }
                // Labelling matching items always finishes before the selection update runs.
                labelling.andThen(clearing)
            }
            5 -> {
                val schemeId = p1 as SchemeId
                val loader = receiver as SchemeLoader
                val downloads = loader.schemeManager.storage.downloads as DownloadEvents
                val downloadFilter = RxAdapter(0, SchemeStepFunction(loader, 6, schemeId))
                // Download events are checked by opcode 6 against the same scheme id.
                val waitForDownload = IgnoreElementsCompletion(MappedStream(downloads, downloadFilter, 1))
                val changes = loader.connectivity.changes()
                val request = argument as SchemeOpenRequest
                val load = RxAdapter(1, SchemeLoadFunction(loader, schemeId, request))
                // The load is driven by connectivity changes through SchemeLoadFunction.
                val loading = SwitchingStream(changes, load, 1)
                val mapper = RxAdapter(2, IndexedFunction(21))
                val loaded = MappedStream(loading, mapper, 1)
                // Both the download wait and the load are merged into one completion.
                Completion.merge(waitForDownload, IgnoreElementsCompletion(loaded))
            }
            11 -> {
                val schemeUsageData = p1 as SchemeUsageData
                val recorder = receiver as UsageRecorder
                val scheme = argument as Scheme
                val task = IndexedTask(scheme, recorder, schemeUsageData, 12)
                // Recording is subscribed on the recorder's scheduler.
                CompletionScheduling.subscribeOnScheduler(ActionCompletion(1, task), recorder.scheduler)
            }
            17 -> {
                val currentHistory = p1 as BackStack
                val key = ClassKeys.keyOf(TimetableScreen::class)
                val query = receiver as DepartureQuery
                val instant = argument as Instant
                BackStackOps.push(currentHistory, ScreenEntry(key, query, instant))
            }
            20 -> {
                val session = p1 as Map<*, *>
                val values = session.values.toMutableList()
                val uploader = receiver as SessionUploader
                val source = IterableStream(6, values)
                val computation = AppSchedulers.computation
                // Uploads run on the computation scheduler, and results return to the main thread.
                val observed = source.observeOn(computation)
                val uploadFunction = FunctionAdapter(BoundFunction(1, uploader), 8)
                val uploads = OperatorStream(observed, uploadFunction, 2).observeOn(MainSchedulers.main())
                val unit = TimeUnit.MILLISECONDS
                Callbacks.checkNotNull(unit, "unit is null")
                // Always passes, since Int.MAX_VALUE is positive.
                Callbacks.checkPositive(Int.MAX_VALUE, "count")
                val timed = TimedStream(uploads, unit, computation, 0)
                val collectorFactory = com.yandex.passport.internal.ui.authbytrack.a_2(11)
                val collector = FunctionAdapter(C0_2(16), 2)
                val collected = CollectStream(timed, collectorFactory, collector)
                val filter = FunctionAdapter(NavigationFunction(9), 3)
                val results = OperatorStream(collected, filter, 4)
                val sessionSubject = argument as SessionSubject
                val task = SessionTask(sessionSubject, uploader, session, 13)
                // Each collected result switches to the session task for this same session map.
                results.switchMap(FunctionAdapter(task, 7))
            }
            21 -> {
                val point = (receiver as TouchPoint).worldPoint()
                val tap = p1 as AdTap
                val camera = (argument as SchemeViewModel).cameraState.currentValue() as Camera?
                val scale: Double? = if (camera != null) {
                    camera.scale.toDouble()
                } else {
                    null
                }
                // Without a camera this check fails before any event is reported, so the !! below
                // always sees a value.
                checkNotNull(scale)
                val scaleValue = scale!!.toDouble()
                val x = point.x
                val y = point.y
                val placement = tap.placement
                val id = placement.descriptor().feature.id
                val cardInfo = placement.promo.cardInfo
                val title = cardInfo.title
                // Reported with world coordinates, camera scale, feature id and promo title.
                val params = HashMap<String, String>()
                params["x"] = x.toString()
                params["y"] = y.toString()
                params["scale"] = scaleValue.toString()
                params["id"] = id
                params["title"] = title
                Analytics.reportEvent("scheme.click-on-adv-icon", params)
                Unit
            }
            22 -> {
                val (enabledValue, itemValue) = p1 as Pair<*, *>
                val enabled = enabledValue as Boolean
                val item = itemValue as SchemeItem?
                val viewModel = argument as SchemeViewModel
                val result: Completable
                // Selection is used only when enabled and the holder has items. Otherwise the item
                // opens at once. In both branches a null item throws at !!.
                if (enabled && !CollectionChecks.isEmptyCollection((receiver as SchemeStateHolder).items.value as List<*>)) {
                    val itemsRepository = viewModel.itemsRepository
                    val itemId = item!!.id
                    val idFilter = RxAdapter(28, IdMatcher(itemId, 9))
                    val matching = itemsRepository.items.switchMap(idFilter)
                    val itemsSelection = itemsRepository.selectionRepository
                    val selections = itemsSelection.stateStore.observe(SelectionKey.ALL)
                    val combined = Observable.combineLatest(matching, CountedStream(selections, 2), PairCombiner())
                    val waitForItem: Completable = combined.ignoreElements()
                    val selectionRepository = viewModel.selectionRepository
                    val addToSelection = SchemeStepFunction(item, 3, selectionRepository)
                    // Waits for the item and the selection streams before adding the item through
                    // opcode 3.
                    val selected = waitForItem.concatWith(selectionRepository.stateStore.update(addToSelection))
                    // On failure the item is opened directly
                    val fallback = SchemeStepFunction(viewModel, 23, item)
                    result = selected.onErrorResumeNext { fallback(it) as Completable }
                } else {
                    result = viewModel.openItem(item!!)
                }
                result
            }
            23 -> {
                p1 as Throwable
                val item = argument as SchemeItem?
                (receiver as SchemeViewModel).openItem(item!!)
            }
            else -> throw AssertionError(opcode)
        }
}
