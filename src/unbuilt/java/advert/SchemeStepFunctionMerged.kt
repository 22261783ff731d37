// SchemeStepFunction's kind 20 (session 37: 0, 4, 5, 17 are in the class, and 11, 21-23's first lines there), out of the build
// for now: the upload of a session's values (`SessionUploader`, `SessionSubject`, `SessionTask` 13, their
// R8-merged functions) is not written yet: work left (README, "Files out of the build").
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
            else -> throw AssertionError(opcode)
        }
}
