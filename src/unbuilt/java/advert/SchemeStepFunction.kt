package advert

import adevents.AdTap
import analytics.Analytics
import android.os.Parcelable
import app.scheme2.AppState
import appstate.StateReducer
import classkeys.ClassKeys
import collectionutils.CollectionChecks
import combiners.PairCombiner
import com.yandex.mapkit.search.BitmapDownloader
import com.yandex.metrokit.scheme_window.camera.Camera
import geo.GeoItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.functions.ObjectHelper
import gestures.TapDistancePredicate
import gestures.TouchPoint
import history.BackStack
import history.BackStackOps
import matching.IdMatcher
import maybes.CreatedMaybe
import model.SchemeItem
import model.SchemeStateHolder
import model.SchemeStation
import navigation.Navigator
import navigation.ScreenEntry
import navigation.Screens
import optional.NoValue
import permissionresults.ResultCombiner
import permissions.PermissionRequestStep
import permissions.PermissionRequester
import app.permission.Permission
import permissionstate.PermissionsViewModel
import ru.yandex.metro.app.MetroApplication
import rxext.Scheduling
import scheme.SchemeScreenController
import scheme.SelectionKey
import scheme.SelectionRepository
import app.scheme4.SchemeViewModel
import selection.LabelRequest
import selection.SchemeScreen
import selection.Selection
import stationinfo.StationInfoScreen
import streams.CountedStream
import tasks.IndexedTask

/**
 * Opcode-dispatched step; receiver and argument types depend on opcode, and a mismatched input or
 * capture throws ClassCastException.
 */
class SchemeStepFunction(
    @JvmField val receiver: Any?,
    @JvmField val opcode: Int,
    @JvmField val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Navigator is not stored; parcelable becomes receiver.
     */
    constructor(
        navigator: Navigator,
        parcelable: Parcelable,
        argument: Any?,
        opcode: Int,
    ) : this(parcelable, opcode, argument)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            1 -> {
                val downloader = p1 as BitmapDownloader
                val repository = receiver as SearchImageRepository
                val request = argument as ImageRequest
                val task = IndexedTask(downloader, request, repository, 11)
                // The download is subscribed on the repository's scheduler.
                Scheduling.subscribeOnScheduler(CreatedMaybe(0, task), repository.scheduler)
            }
            2 -> {
                val appState = p1 as AppState
                // The label shows only on the scheme screen with nothing focused; otherwise the
                // step completes at once.
                if (appState.screen is SchemeScreen && appState.focusedItem == NoValue) {
                    (receiver as SchemeScreenController).labels.show(argument as LabelRequest)
                } else {
                    Completable.complete()
                }
            }
            3 -> {
                var appState = p1 as AppState
                val item = receiver as SchemeItem
                val itemId = item.id
                val selection = appState.selection
                val normalized = (argument as SelectionRepository).normalize(selection)
                // Adds the item only if neither normalized slot holds it, so tapping a selected
                // item leaves the state unchanged. With (A, empty), tapping B gives (A, B).
                if (normalized.first != itemId && normalized.second != itemId) {
                    val second = selection.second
                    val first = selection.first
                    val updated = if (first == null) {
                        Selection(item, second)
                    } else {
                        if (second != null) {
                            // Both slots are already taken, so this throws out of the state update
                            // instead of replacing an item.
                            throw IllegalStateException("Cannot add more than two items")
                        }
                        Selection(first, item)
                    }
                    appState = appState.copy(selection = updated)
                }
                appState
            }
            7 -> {
                val filteredNames = p1 as List<String>
                val names = filteredNames.toTypedArray()
                val permissionsViewModel = receiver as PermissionsViewModel
                val requester = argument as PermissionRequester
                val trigger = Observable.just(PermissionRequester.TRIGGER)
                val step = PermissionRequestStep(requester, names)
                val stepRequester = step.requester
                val permissions = step.permissions
                // An empty name list fails before anything is requested.
                if (permissions == null || permissions.isEmpty()) {
                    throw IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission")
                }
                // Ask again only once every permission already has a pending request
                val pending = if (permissions.all { stepRequester.fragment.subjects.containsKey(it) }) {
                    Observable.just(PermissionRequester.TRIGGER)
                } else {
                    Observable.empty()
                }
                val requests = (if (trigger == null) Observable.just(PermissionRequester.TRIGGER) else Observable.merge(trigger, pending))
                    .flatMap(PermissionRequestStep(stepRequester, permissions), Int.MAX_VALUE)
                val count = permissions.size
                // Cannot fail here, since the empty case already threw, so count is at least 1.
                ObjectHelper.verifyPositive(count, "count")
                ObjectHelper.verifyPositive(count, "skip")
                // Each buffer takes count results with skip equal to count, giving one combined
                // result per request. With three names, results 1–3 form one batch and 4–6 the
                // next.
                val combined = Observable.wrap(requests.buffer(count, count).flatMap(ResultCombiner(1), Int.MAX_VALUE))
                val onNext = SchemeStepFunction(permissionsViewModel, 8, names)
                combined.doOnNext { onNext(it) }
            }
            8 -> {
                val granted = p1 as Boolean?
                val names = argument as Array<String>
                val statuses = ArrayList<Permission>(names.size)
                for (name in names) {
                    // The one granted flag applies to every name; a null flag throws. Names [a, b]
                    // with true give two granted statuses.
                    statuses.add(Permission(name, granted!!))
                }
                val updatedPermissions = statuses.toTypedArray()
                val permissionsViewModel = receiver as PermissionsViewModel
                permissionsViewModel.state.update(StateReducer(23, updatedPermissions))
                Unit
            }
            16 -> {
                val currentHistory = p1 as BackStack
                val transition = Screens.transition()
                val key = ClassKeys.keyOf(StationInfoScreen::class)
                val geoItem = receiver as GeoItem
                val station = argument as SchemeStation
                BackStackOps.push(currentHistory, ScreenEntry(transition, key, geoItem, station))
            }
            18 -> {
                val touches = p1 as Pair<*, *>
                val start = (touches.first as TouchPoint).screenPoint()
                val end = (touches.second as TouchPoint).screenPoint()
                // Euclidean distance between the touches, then scaled by display density. (0,0) to
                // (3,4) gives 5, and with density 2 gives 10.
                val pow = Math.pow((start.x - end.x).toDouble(), 2.0)
                val distance = Math.sqrt(Math.pow((start.y - end.y).toDouble(), 2.0) + pow)
                val scaledDistance = distance * MetroApplication.resources.displayMetrics.density
                (receiver as TapDistancePredicate).invoke(scaledDistance) as Boolean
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
            else -> {
                p1 as Throwable
                val item = argument as SchemeItem?
                (receiver as SchemeViewModel).openItem(item!!)
            }
        }
    }
}
