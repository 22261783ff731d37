/*
 * Packs many small RxJava, state and back-stack steps into one function object. The opcode picks a
 * branch, receiver and argument are values fixed when the step is built, and p1 is the value
 * passed when it runs. Each branch casts these three values to the types it expects, so a step
 * built with mismatched values fails with ClassCastException only when invoked. Some branches
 * build further steps of this class: opcode 7 builds 8, 5 builds 6, and 22 builds 23. This chains
 * permission results, download filters and error fallbacks. An opcode with no branch throws
 * AssertionError.
 */
package advert

import app.external.HistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.norvibex.StationCardScreen
import com.gojuno.koptional.Optional
import connectivity.ConnectionError
import downloadstate.DownloadFailed
import downloadstate.DownloadFinished
import downloadstate.SchemeDownload
import app.gesture.ScreenPointSource
import app.parcel.GeoRectNative
import app.metro.scheme2.StationWrapper
import ru.yandex.metro.common.domain.model.GeoRectByNative
import ru.yandex.metro.scheme.domain.model.StationByNative
import ui.mapcard.StationEntrancesScreen
import appstate.StateReducer
import com.yandex.mapkit.search.BitmapDownloader
import io.reactivex.Maybe
import app.events.DispatchTask
import io.reactivex.Observable
import io.reactivex.internal.functions.ObjectHelper
import permissionresults.ResultCombiner
import permissions.PermissionRequestStep
import permissions.PermissionRequester
import app.permission.Permission
import permissionstate.PermissionsViewModel
import ru.yandex.metro.app.MetroApplication
import app.metro.scheme2.ServiceStationId
import app.parcel.states.Accent
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.Selection2
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeDependencies
import app.scheme2.AppState
import io.reactivex.Completable
import android.database.sqlite.SQLiteOpenHelper
import app.intents.PromoViewState as PromoState
import app.routing.legacy.LegacySchemeUsageData as SchemeUsageData
import app.schememode.SchemeMode as DisplayMode
import com.yandex.passport.common.ui.compose.theme.ActivityEvent
import promo.PromoViewModel
import scheme.storage.StationDbHelper as UsageDatabaseHelper
import analytics.Analytics
import app.events.SearchTask
import app.map.SchemeLoader
import app.metro.scheme2.ServiceStationId as SchemeItem
import app.parcel.GeoObject2 as GeoPoint
import app.parcel.states.LabelKind as ItemLabel
import app.parcel.states.StationSelectionInfo as LabeledItem
import app.scheme.stationselection.PickStationUpdate as SelectionUpdate
import app.lambdas.AdPlacemarkModel as AdTap
import com.gojuno.koptional.Optional as OptionalValue
import com.yandex.mapkit.geometry.Point
import com.yandex.metrokit.scheme_manager.Scheme
import app.timetable.TimetableRequest as DepartureQuery
import io.reactivex.Completable as Completion
import labeling.ItemLabelInteractor
import labels.LabelAction
import loading.SchemeLoadFunction
import org.joda.time.Instant
import requests.SchemeOpenRequest
import scheme.ItemFilter
import app.timetable.screen.TimetableFragment as TimetableScreen
import usage.UsageRecorder
import app.navigation.NavigationFunction
import com.yandex.passport.internal.methods.performer.LambdaDispatcher as C0_2
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import sessions.SessionTask
import sessionsync.SessionUploader
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * receiver, opcode and argument are read on every call and never changed, so one instance can be
 * invoked many times with different p1 values.
 */
class SchemeStepFunction(
    @JvmField val receiver: Any?,
    @JvmField val opcode: Int,
    @JvmField val argument: Any?,
) : (Any?) -> Any? {

    /** A step that [navigator] posts: the navigator itself is not kept. */
    constructor(navigator: Any?, receiver: Any?, argument: Any?, opcode: Int) : this(receiver, opcode, argument)

    /**
     * Each branch's last expression is the result: a Maybe, Observable, Completable, Boolean,
     * state object or Unit. The caller must cast it to what the chosen opcode yields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            1 -> {
                val downloader = p1 as BitmapDownloader
                val repository = receiver as BannerSearchManager
                val request = argument as PictureId
                // The banner's picture at the screen density of the manager's display metrics (the
                // picture case of app.events.DispatchTask); disposing cancels the request.
                val task = DispatchTask(downloader, request, repository, 11)
                Maybe.create(task).subscribeOn(repository.mainThreadScheduler)
            }
            // Requests the permissions named in p1 and passes each combined result to an opcode 8
            // step, which stores it in the view model.
            7 -> {
                val filteredNames = p1 as List<String>
                // The array serves both the request and the opcode 8 step, which builds one
                // Permission per name.
                val names = filteredNames.toTypedArray()
                val permissionsViewModel = receiver as PermissionsViewModel
                val requester = argument as PermissionRequester
                val trigger = Observable.just(PermissionRequester.TRIGGER)
                val step = PermissionRequestStep(requester, names)
                val stepRequester = step.requester
                val permissions = step.permissions
                // An empty list throws here, before any Rx stream is built.
                if (permissions == null || permissions.isEmpty()) {
                    throw IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission")
                }
                // Ask again only once every permission already has a pending request
                val pending = if (permissions.all { stepRequester.fragment.subjects.containsKey(it) }) {
                    Observable.just(PermissionRequester.TRIGGER)
                } else {
                    Observable.empty()
                }
                // The merged trigger and pending streams each start one pass through
                // PermissionRequestStep. When every permission already has a pending request, the
                // two emissions give two passes.
                val requests = (if (trigger == null) Observable.just(PermissionRequester.TRIGGER) else Observable.merge(trigger, pending))
                    .flatMap(PermissionRequestStep(stepRequester, permissions), Int.MAX_VALUE)
                // count is at least one after the empty check, so both positivity checks pass.
                val count = permissions.size
                ObjectHelper.verifyPositive(count, "count")
                ObjectHelper.verifyPositive(count, "skip")
                // buffer(count, count) groups per-permission results into non-overlapping lists of
                // exactly count items; three names give lists of three. Each list then goes
                // through ResultCombiner(1).
                val combined = Observable.wrap(requests.buffer(count, count).flatMap(ResultCombiner(1), Int.MAX_VALUE))
                val onNext = SchemeStepFunction(permissionsViewModel, 8, names)
                // doOnNext hands each combined value to the opcode 8 step and leaves the stream
                // unchanged.
                combined.doOnNext { onNext(it) }
            }
            // Writes one Permission per requested name into the view model state, all with the
            // same granted flag. Two names and true give two Permissions, both true.
            8 -> {
                val granted = p1 as Boolean?
                val names = argument as Array<String>
                val statuses = ArrayList<Permission>(names.size)
                for (name in names) {
                    // granted!! throws NullPointerException if the combined value is null.
                    statuses.add(Permission(name, granted!!))
                }
                val updatedPermissions = statuses.toTypedArray()
                val permissionsViewModel = receiver as PermissionsViewModel
                permissionsViewModel.state.update(StateReducer(23, updatedPermissions))
                Unit
            }
            // Measures the distance between the two touch points, multiplies it by the display
            // density, and lets the receiver function decide on that value.
            18 -> {
                val touches = p1 as Pair<*, *>
                val start = (touches.first as ScreenPointSource).screenPoint
                val end = (touches.second as ScreenPointSource).screenPoint
                val pow = Math.pow((start.x - end.x).toDouble(), 2.0)
                // Start (0,0) and end (3,4) give sqrt(16 + 9) = 5; with density 2 the receiver
                // gets 10.0. The receiver must return a Boolean or the cast throws.
                val distance = Math.sqrt(Math.pow((start.y - end.y).toDouble(), 2.0) + pow)
                val scaledDistance = distance * MetroApplication.resources.displayMetrics.density
                (receiver as (Any?) -> Any?).invoke(scaledDistance) as Boolean
            }
            16 -> {
                // The entrances card of the station (StationActionRunnable), its map around the region.
                val currentHistory = p1 as BackStackState
                val key = StationEntrancesScreen::class.java.name
                val geoItem = receiver as GeoRectNative
                val station = argument as StationWrapper
                // Pushes on top of the current history without trimming it first, unlike opcode
                // 15.
                currentHistory.push(HistoryEntry(key, StationByNative(station.station), GeoRectByNative(geoItem.geoRect)))
            }
            2 -> {
                val appState = p1 as AppState
                // The label (the accent put on the station) shows only on the scheme with nothing
                // picked or accented; otherwise the step completes at once.
                if (appState.pickedStation is EmptyInfoRoute && appState.accent == EmptyPick) {
                    (receiver as SchemeDependencies).accentUseCase(argument as Accent)
                } else {
                    Completable.complete()
                }
            }
            // Adds the tapped station to the two-slot selection unless it is already in it. p1 is
            // returned unchanged in that case.
            3 -> {
                var appState = p1 as AppState
                val item = receiver as ServiceStationId
                val itemId = item.stationId
                val selection = appState.stationsSelection
                // Comparing against the resolved ids means a station already in either slot leaves
                // the state as it was.
                val normalized = PickedStationResolver.resolveStationIds(selection)
                if (normalized.first != itemId && normalized.second != itemId) {
                    val second = selection.second
                    val first = selection.first
                    // With the first slot empty, the item takes it and any second is kept.
                    // Otherwise it goes second. Selection (A, null) plus B gives (A, B); (A, B)
                    // plus C throws IllegalStateException.
                    val updated = if (first == null) {
                        Selection2(item, second)
                    } else {
                        if (second != null) {
                            throw IllegalStateException("Cannot add more than two items")
                        }
                        Selection2(first, item)
                    }
                    appState = appState.copy(stationsSelection = updated)
                }
                appState
            }
            // Download filter used by opcode 5. It decides whether a download event ends the wait
            // for the scheme in argument.
            6 -> {
                val download = (p1 as Optional<*>).component1() as SchemeDownload?
                if (download != null) {
                    if (download.schemeId == argument as SchemeId) {
                        val status = download.status
                        // Finished, or failed for a reason other than connectivity
                        !(status !== DownloadFinished && (status !is DownloadFailed || status.cause is ConnectionError))
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            15 -> {
                val currentHistory = p1 as BackStackState
                // Trims the history with popTo on the station card's class name before pushing a
                // new card for the scheme and station.
                val trimmedHistory = currentHistory.popTo(StationCardScreen::class.java.name, true)
                val key = StationCardScreen::class.java.name
                val schemeId = receiver as SchemeId
                val itemId = argument as StationId
                trimmedHistory.push(HistoryEntry(key, schemeId, itemId))
            }
            9 -> {
                val helper: SQLiteOpenHelper = p1 as UsageDatabaseHelper
                val reader = receiver
                val request = argument
                // The older version's bookmarks and history of the scheme (ActivityEvent 10).
                val query = ActivityEvent(reader, 10, request)
                // use closes the readable database after the query, even if it throws. The query's
                // result must be LegacySchemeUsageData or the cast below fails.
                val usageData = helper.readableDatabase.use { database ->
                    query.invoke(helper, database)
                }
                usageData as SchemeUsageData
            }
            // Recomputes only the promo's visibility; a dismissed promo stays hidden whatever the
            // mode.
            19 -> {
                val viewModel = receiver as PromoViewModel
                val mode = argument as DisplayMode
                val oldState = p1 as PromoState
                val visible = if (!viewModel.isDismissed) {
                    // Ordinals 0 and 2 show the promo and 1 hides it, so reordering the SchemeMode
                    // constants changes which modes show it.
                    when (mode.ordinal) {
                        0 -> true
                        1 -> false
                        2 -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    false
                }
                oldState.copy(isVisible = visible)
            }
            // Takes usage data of the type opcode 9 returns. The recording Completable subscribes
            // on the recorder's scheduler.
            11 -> {
                val schemeUsageData = p1 as SchemeUsageData
                val recorder = receiver as UsageRecorder
                val scheme = argument as Scheme
                recorder.record(scheme, schemeUsageData).subscribeOn(recorder.scheduler)
            }
            21 -> {
                // A tap on an ad's icon on the scheme (its placemark's payload), reported with the
                // tap's world coordinates, the camera's scale, the promo's id and title.
                val point = (receiver as app.gesture.Tap).worldPoint
                val tap = p1 as AdTap
                // The camera of the scheme presenter's view (FunctionRefDispatcher 15 hands the
                // presenter, the view model with its camera state).
                val camera: com.yandex.metrokit.scheme_window.camera.Camera? =
                    ((argument as app.scheme5.SchemePresenter).view as app.scheme5.SchemeViewPresenter?)?.schemeView?.cameraController()?.camera
                val scale: Double? = if (camera != null) {
                    camera.scale.toDouble()
                } else {
                    null
                }
                // A missing view, scheme view, controller or camera makes this throw
                // IllegalStateException before anything is reported.
                checkNotNull(scale)
                val scaleValue = scale!!.toDouble()
                val x = point.x
                val y = point.y
                val placement = tap.ad.native
                val id = placement.summary.id.value
                val cardInfo = placement.cardInfo
                val title = cardInfo.title
                // All five values are sent as strings. The scale is the camera's scale widened to
                // Double, so 1.5f is sent as "1.5".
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
                // p1 pairs the pick-on-tap flag with the tapped item, which may be null.
                val (enabledValue, itemValue) = p1 as Pair<*, *>
                val enabled = enabledValue as Boolean
                val item = itemValue as SchemeItem?
                val viewModel = argument as app.scheme5.SchemePresenter
                val result: Completable
                // With "pick station on tap" a station the scheme shows under a service goes into
                // the route (its free end); should that pick fail, the station opens for its info
                // (23). Otherwise it opens at once. In both branches a null item throws at !!.
                if (enabled && (receiver as app.metro.scheme2.SurfaceStation).serviceIds.isNotEmpty()) {
                    val selected = viewModel.pickStation(item!!)
                    // On failure the item is opened directly
                    val fallback = SchemeStepFunction(viewModel, 23, item)
                    // onErrorResumeNext replaces a failed pick with the opcode 23 step, whose
                    // Completable becomes the result.
                    result = selected.onErrorResumeNext { fallback(it) as Completable }
                } else {
                    result = viewModel.changePickStation(item!!, app.map.TapType.INFO, app.map.TapSource.SCHEME)
                }
                result
            }
            // Error fallback for opcode 22. The throwable is only cast and is otherwise ignored,
            // and the item opens for its info.
            23 -> {
                p1 as Throwable
                val item = argument as SchemeItem?
                (receiver as app.scheme5.SchemePresenter).changePickStation(item!!, app.map.TapType.INFO, app.map.TapSource.SCHEME)
            }
            10 -> {
                // A station bookmarked on the scheme, written to the older version's usage database
                // (its Bookmarks table, which kind 9 reads); the write runs on the io scheduler.
                val schemeId = p1 as SchemeId
                val helper = receiver as UsageDatabaseHelper
                val stationId = argument as String
                Completable.fromAction {
                    // Bound arguments keep the ids out of the SQL text. fromAction defers the
                    // insert until the Completable is subscribed.
                    helper.writableDatabase.execSQL(
                        "INSERT INTO Bookmarks (scheme_id, station_id) VALUES (?, ?)",
                        arrayOf<Any>(schemeId.value, stationId)
                    )
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            }
            12 -> {
                // A built route's request kept in the older database's History of its scheme, stamped
                // with the time it was built (kind 9 reads the newest first).
                val schemeId = p1 as SchemeId
                val helper = receiver as UsageDatabaseHelper
                val request = argument as app.routing.legacy.LegacyRoutingRequest
                // No scheduler is set, unlike opcode 10, so the insert runs on the subscribing
                // thread. date_created is System.currentTimeMillis() at subscription, in
                // milliseconds since the epoch.
                Completable.fromAction {
                    helper.writableDatabase.execSQL(
                        "INSERT INTO History (scheme_id, station_from_id, station_to_id, date_created) VALUES (?, ?, ?, ?)",
                        arrayOf<Any>(schemeId.value, request.from.id, request.to.id, System.currentTimeMillis())
                    )
                }
            }
            13 -> {
                // The scheme's usage reset: its bookmarks and route history both go, as one step.
                val schemeId = p1 as SchemeId
                val helper = receiver as UsageDatabaseHelper
                Completable.fromAction {
                    val database = helper.writableDatabase
                    // The transaction makes the two deletes all or nothing. If the second delete
                    // throws, setTransactionSuccessful is skipped and endTransaction rolls both
                    // back, so the bookmarks stay. No scheduler is set here either.
                    database.beginTransaction()
                    try {
                        database.delete("Bookmarks", "scheme_id=?", arrayOf(schemeId.value))
                        database.delete("History", "scheme_id=?", arrayOf(schemeId.value))
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
            14 -> {
                // The route details card of a route, from the time it starts (HistoryEntry type 5).
                val currentHistory = p1 as BackStackState
                val key = app.bindings.RouteDetailsScreen::class.java.name
                val route = receiver as app.route.duration.RouteWithAlternatives
                val startTime = argument as org.joda.time.Instant
                currentHistory.push(HistoryEntry(key, route, startTime))
            }
            // Builds a banner search task from p1's name, destination location and optional
            // origin, plus the argument's item list. The task runs on the manager's main-thread
            // scheduler.
            0 -> {
                val (nameValue, locationValue, originValue) = p1 as Triple<*, *, *>
                val name = nameValue as String
                val location = locationValue as GeoPoint
                val origin = (originValue as OptionalValue<*>).toNullable() as GeoPoint?
                val originPoint = if (origin != null) {
                    Point(origin.lat, origin.lon)
                } else {
                    null
                }
                val destination = Point(location.lat, location.lon)
                val repository = receiver as BannerSearchManager
                val items = argument as List<*>
                val task = SearchTask(repository, name, originPoint, items, destination)
                Maybe.create(task).subscribeOn(repository.mainThreadScheduler)
            }
            // Labels the matching item in the items stream, then stores the item with its label in
            // the selection state.
            4 -> {
                val optionalItem = p1 as OptionalValue<*>
                val item = optionalItem.toNullable() as SchemeItem?
                val interactor = receiver as ItemLabelInteractor
                val itemsRepository = interactor.itemsRepository
                val label = argument as ItemLabel
                // clearing stays a completed Completable unless an item is present. With an empty
                // Optional, both halves are complete and the whole step completes at once.
                var clearing: Completion = Completion.complete()
                val labelling: Completion
                if (item == null) {
                    labelling = clearing
                } else {
                    val items = itemsRepository.items
                    // take(1) uses only the first emission of the items stream, so later item
                    // updates are not labelled.
                    val counted = items.take(1)
                    val filter = ItemFilter(item, 3)
                    val matching = counted.flatMap { filter(it) as Observable<*> }
                    val onNext = LabelAction(label, 2)
                    val labelled = matching.doOnNext { onNext(it) }
                    labelling = labelled.ignoreElements()
                }
                val selectedItem = optionalItem.toNullable() as SchemeItem?
                if (selectedItem != null) {
                    val labeledItem = LabeledItem(selectedItem, label)
                    val selectionRepository = interactor.selectionRepository
                    val update = SelectionUpdate(selectionRepository, labeledItem, 1)
                    clearing = selectionRepository.stateRepo.updateState(update as AppState.() -> AppState)
                }
                // andThen subscribes to the state update only after labelling completes, so an
                // error in labelling skips the update.
                labelling.andThen(clearing)
            }
            // Waits for this scheme's download to settle while reloading the scheme on each
            // network state change.
            5 -> {
                val schemeId = p1 as SchemeId
                val loader = receiver as SchemeLoader
                val downloads = loader.downloads
                // The opcode 6 step settles on a finished download, a failure not caused by
                // ConnectionError, or any other scheme's download.
                val downloadFilter = SchemeStepFunction(loader, 6, schemeId)
                val settled = downloads.filter { downloadFilter(it) as Boolean }
                val waitForDownload = downloads.takeUntil(settled).ignoreElements()
                val changes = loader.connectivity.getNetworkState()
                val request = argument as SchemeOpenRequest
                val load = SchemeLoadFunction(loader, schemeId, request)
                // switchMap disposes the load started for the previous network state whenever a
                // new state arrives.
                val loading = changes.switchMap { load(it) as Observable<*> }
                val loaded = loading.takeUntil(settled)
                // Both halves stop at the first settled download event. The merge completes when
                // both have completed and fails as soon as either fails.
                Completion.mergeArray(waitForDownload, loaded.ignoreElements())
            }
            17 -> {
                // The timetable of the query from the instant (HistoryEntry type 0, R8's TimetableScreen and
                // DepartureQuery being TimetableFragment and TimetableRequest).
                val currentHistory = p1 as BackStackState
                val key = TimetableScreen::class.java.name
                val query = receiver as DepartureQuery
                val instant = argument as Instant
                currentHistory.push(HistoryEntry(key, query, instant))
            }
            // Uploads every value of the session map, collects the answers into one map, and
            // passes a non-empty map to SessionTask through switchMap.
            20 -> {
                val session = p1 as Map<*, *>
                val values = session.values.toMutableList()
                val uploader = receiver as SessionUploader
                val source = Observable.fromIterable(values)
                val computation = Schedulers.computation()
                val observed = source.observeOn(computation)
                // Uploads are started on the computation scheduler, and their results are observed
                // on the Android main thread.
                val uploads = observed.flatMap { uploader.upload(it) }.observeOn(AndroidSchedulers.mainThread())
                val unit = TimeUnit.MILLISECONDS
                ObjectHelper.requireNonNull(unit, "unit is null")
                ObjectHelper.verifyPositive(Int.MAX_VALUE, "count")
                // Guess: the batch's length is in no line (R8 inlined it); a second.
                val timed = uploads.buffer(1000L, unit, computation, Int.MAX_VALUE)
                val collectorFactory = AuthByTrackCallable(11) as Callable<MutableMap<Any?, Any?>>
                val collector = C0_2(16)
                // collect emits only after the buffered stream completes, so the session step
                // waits until every upload has finished.
                val collected = timed.collect(collectorFactory, BiConsumer { map, batch -> collector(map, batch) })
                val filter = NavigationFunction(9, { answers: Any? -> (answers as Map<*, *>).isNotEmpty() })
                // An empty collected map is filtered out, which leaves the stream empty and never
                // invokes SessionTask.
                val results = collected.toObservable().filter(filter)
                val sessionSubject = argument as Subject<Any>
                val task = SessionTask(sessionSubject, uploader, session, 13)
                results.switchMap { task(it) as ObservableSource<*> }
            }
            else -> throw AssertionError(opcode)
        }
    }
}
