// DispatchTask's kinds that are out of the build (0, 13, 14, the domik steps 15-18, 19, 20, 21 and 22
// are in the class; 22 is the scheme task): 6-8 (preference listeners, work results).
// Each kind rejoins DispatchTask with its caller (README, "Files out of the build").
package app.ad.screen
import adapters.MaybeAdapter
import adsettings.AdsProviderMode
import adsettings.AdsSettingsKeys
import adsflow.AdsFunction
import android.net.Uri
import android.os.Bundle
import app.ad.AdItem
import app.ad.PictureAd
import app.ad.UrlAd
import app.core2.AppDependencies
import app.metro.BusinessCardUiModel
import app.metro.ScreenState
import search.SearchPresenter
import search.StationState
import app.metro.StationStateEmpty
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.StationId
import app.card.CardPosition
import app.station.card.RouteCardHolder
import app.card.RoutesListResult
import route.ad.overtop.OverTopBannerPresenter
import bannertasks.BannerFunction
import cards.CardAction
import cardtasks.CardTask
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import combiners.PairCombiner
import common.ValueFunction
import completion.CompletionChain
import completion.CompletionFallback
import completion.CompletionFrom
import completion.CompletionPeek
import completion.EmptyCompletion
import config.QueryFunction
import converters.ConverterFunction
import core.CoreUtils
import deeplinks.ActionMapper2
import app.di.OpenStationCardLinkHandler
import deeplinks.StationLinkHandler
import deeplinks.StationResolverLink
import app.ad.screen.DispatchTask
import fallbacks.ValueFallback
import flags.FlagChecks
import flowfunctions.FlowFunction
import flows.FlowCompletion
import functions.Callbacks
import hints.RoutingDependencies2
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Callable
import links.LinkPredicate
import links.SchemeOpenFunction
import links.StationMatchFunction
import links.StationMatcher
import app.di.factory.StationResolver
import listeners.ChangeListener
import mapping.MappingFunction
import app.map.MapSchemeComponent
import mapscheme.MapSchemeFunction
import maybe.EmptyMaybe
import maybe.MaybeChain
import maybe.MaybeCombination
import maybe.MaybeFrom
import maybe.MaybeMapping
import maybe.SingleFrom
import navigation.NavigationTask
import navigation.RoutingEvent
import observables.FirstElement
import observables.ObservableFilter
import overlays.OverlayFunction
import performance.PerformanceMarks
import app.prefs.PreferenceStore
import rating.DomikRatingDependencies
import reactive.CompletionStream
import reactive.EventStream
import reactive.MaybeStream
import reactive.SingleStream
import results.ResultFunction
import retry.RetryPolicies
import routecards.RouteItemData
import routehints.RouteFunction
import routehints.RouteFunctionAdapter
import routes.RouteItemInterface
import routes.RouteResult
import routes.RoutesTask
import routes.RoutingSession
import routing.RoutingCallable
import app.routing.overlay.RoutingDependencies
import app.routing.overlay.RoutingFunction
import ru.yandex.metro.push.domain.model.RawPushData
import schedulers.SchedulerPool
import schemes.SchemeFunction
import schemes.SchemeMapperAdapter
import schemes.SelectionTask
import schemes.StationSelectionProvider
import schemetasks.SchemeTask
import app.parcel.states.Selection2
import startup.RuntimeStartup
import streams.SingleMapping
import support.Absent
import support.DbUtils
import tasks.TaskCallable
import tasks.TaskFunction
import transforms.TransformFunction
import work.AuthOptions
import work.SchemeState
import work.WebPageArgs
import work.WebPageProgress
import work.WebPageStatus
import workstate.RetryResult
import workstate.SuccessResult
import workstate.WorkLogger
import workstate.WorkStatus
import wrappers.FunctionWrapper

/**
 * Picks a branch by kind, reads that kind's inputs from first and second with casts (a wrong type
 * fails there with ClassCastException), and returns the branch's value; any kind other than 6, 7
 * or 8 throws AssertionError carrying the kind. Kind 6 registers a listener with a preference
 * store and passes back what register returns. Kind 7 applies a work outcome to the stored state
 * of one work item and returns a Boolean that is true only where the item was put back for another
 * run. Kind 8 turns a screen state into a completion built on the presenter's store.
 */
internal fun DispatchTask.outOfBuildKind(): Any? {
        when (kind) {
            6 -> {
                // Held by app/shared/PreferenceObserver (the store's change listener registered).
                val prefs = first as PreferenceStore
                val listener = second as ChangeListener
                // The value of register is returned unchanged, so the caller sees exactly what the
                // store gives back.
                return prefs.register(listener)
            }
            7 -> { // WorkManager's WorkerWrapper result handling (androidx.work, served): a copy.
                val args = first as WebPageArgs
                val state = second as SchemeState
                // This flag is the result of every kind 7 branch; it is set to true only on the
                // paths that call retry or put the task back to ENQUEUED, and it stays false
                // everywhere else.
                var hasFailure = false
                val accountState = state.spec
                val task = state.workId
                val workDelegate = state.specDao
                return when (args) {
                    is AuthOptions -> { val workState = args.result
                        // The state is read before the query below runs, so the checks that follow
                        // act on the state as it was at the start.
                        val uid = workDelegate.stateOf(task)
                        val progressDao = state.database.progressDao()
                        DbUtils.run(progressDao.database, false, true, QueryFunction(task, 9))
                        // A null state means the store has no state for this task; nothing is
                        // changed and false is returned.
                        if (uid != null) {
                            // Only a RUNNING task takes its outcome: a SuccessResult marks it done
                            // and releases its dependents, any result that is not a RetryResult
                            // finishes it, and a RetryResult retries it; in the first two cases a
                            // repeating spec resets instead.
                            if (uid == WorkStatus.RUNNING) {
                                if (workState is SuccessResult) {
                                    WorkLogger.get()
                                    if (accountState.isRepeating()) {
                                        state.resetRepeating()
                                    } else {
                                        workDelegate.setState(WorkStatus.SUCCEEDED, task)
                                        val output = workState.outputData
                                        // The output data is written through kind 22 with the task
                                        // id, inside the same kind of DbUtils.run call as the
                                        // query above.
                                        DbUtils.run(workDelegate.database, false, true, DispatchTask(output, 22, task))
                                        // One timestamp is taken before the loop, so every
                                        // dependent enqueued in this pass gets the same enqueue
                                        // time.
                                        val millisecond = System.currentTimeMillis()
                                        val dependencies = state.dependencyDao
                                        // Dependents blocked only on this work can be enqueued now
                                        for (blockedTag in dependencies.dependentsOf(task)) {
                                            if (workDelegate.stateOf(blockedTag) == WorkStatus.BLOCKED) {
                                                // The query result is cast to Boolean; only when it
                                                // is true does the dependent move from BLOCKED to
                                                // ENQUEUED, otherwise it stays blocked.
                                                if (DbUtils.run(dependencies.database, true, false, QueryFunction(blockedTag, 5)) as Boolean) {
                                                    WorkLogger.get()
                                                    workDelegate.setState(WorkStatus.ENQUEUED, blockedTag)
                                                    workDelegate.setEnqueueTime(millisecond, blockedTag)
                                                }
                                            }
                                        }
                                    }
                                } else if (workState !is RetryResult) {
                                    WorkLogger.get()
                                    if (accountState.isRepeating()) {
                                        state.resetRepeating()
                                    } else {
                                        state.finishWith(workState)
                                    }
                                } else {
                                    WorkLogger.get()
                                    // The task is retried with this fixed value and the result
                                    // becomes true.
                                    state.retry(-256)
                                    hasFailure = true
                                }
                            } else if (!uid.isFinished()) {
                                state.retry(-512)
                                hasFailure = true
                            }
                        }
                        hasFailure
                    }
                    is WebPageStatus -> {
                        // A status outcome is applied as is, with no check of the current state,
                        // and the result is always false.
                        state.finishWith(args.result)
                        hasFailure
                    }
                    is WebPageProgress -> { val newState = args.reason
                        // Only an explicit true counts as interrupted; false or null falls through
                        // to the state check.
                        if (accountState.interrupted == true) {
                            WorkLogger.get()
                            // For an interrupted spec the reason carried by the progress is passed
                            // to retry.
                            state.retry(newState)
                            hasFailure = true
                        } else {
                            val uid = workDelegate.stateOf(task)
                            // A missing or finished task is only logged; Objects.toString is used
                            // because uid may be null here, and false is returned.
                            if (uid == null || uid.isFinished()) {
                                WorkLogger.get()
                                Objects.toString(uid)
                            } else {
                                WorkLogger.get()
                                uid.toString()
                                // A live task goes back to ENQUEUED with the progress reason
                                // stored as its stop reason and a schedule time of -1, and the
                                // result becomes true.
                                workDelegate.setState(WorkStatus.ENQUEUED, task)
                                workDelegate.setStopReason(newState, task)
                                workDelegate.setScheduleTime(-1L, task)
                                hasFailure = true
                            }
                        }
                        hasFailure
                    }
                }
            }
            8 -> { // The route pair and station rows: held by SearchPresenter.selectRoute/selectStation.
                val state = first as ScreenState
                val presenter = second as SearchPresenter
                // Each screen state maps to one completion: a business card selects its item (task
                // flag 0), a station state selects its route pair (task flag 1), and an empty
                // state gives EmptyCompletion.INSTANCE, so nothing is scheduled.
                return when (state) {
                    is BusinessCardUiModel -> {
                        val store = presenter.store
                        // The selection runs as a completable on the store's database, with the
                        // store itself handed to the task.
                        store.database.completable(SelectionTask(store, state.item, 0))
                    }
                    is StationState -> {
                        val store = presenter.store
                        // The two parts of the station state are kept in order as a Selection2
                        // pair, which is then passed to RoutesTask.
                        val selection = Selection2(state.first, state.second)
                        store.database.completable(RoutesTask(selection, 1))
                    }
                    is StationStateEmpty -> EmptyCompletion.INSTANCE
                }
            }
            else -> throw AssertionError(kind)
        }
}
