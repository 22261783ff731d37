// DispatchTask's kinds that are out of the build (14 is in the class): 0 (ad item taps), 6-8 and 13-22 (preference
// listeners, the sign-in library's web pages, activities and domik steps, work results, scheme
// tasks), which no file of the tree makes (kind 15 only SwitchFunction2Merged, out of the build).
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

internal fun DispatchTask.outOfBuildKind(): Any? {
        when (kind) {
            0 -> { val item = first as AdItem
                val dep = second as AdsDependencies
                return when (item) {
                    is UrlAd -> {
                        val tapTask = TaskCallable(dep, 1, item)
                        val tapSource = MaybeFrom(0, tapTask)
                        val retryFunction = AdsFunction(9)
                        // URL ad taps are retried according to the ads settings, and the whole
                        // chain runs on the shared scheduler.
                        val retried = RetryPolicies.withRetry(tapSource, dep.settings, retryFunction)
                        val fallback = ValueFunction(1, EmptyMaybe.INSTANCE)
                        MaybeMapping(retried, fallback, 2).runOn(SchedulerPool.SHARED)
                    }
                    is PictureAd -> dep.mapKitAdsProvider.loadBanner(item.pictureId)
                }
            }
            6 -> {
                // Held by app/shared/PreferenceObserver (the store's change listener registered).
                val prefs = first as PreferenceStore
                val listener = second as ChangeListener
                return prefs.register(listener)
            }
            7 -> { // WorkManager's WorkerWrapper result handling (androidx.work, served): a copy.
                val args = first as WebPageArgs
                val state = second as SchemeState
                // The result is true only when the work was sent back for another run, either
                // retried or reset to ENQUEUED. Finishing, succeeding or skipping leaves it false.
                var hasFailure = false
                val accountState = state.spec
                val task = state.workId
                val workDelegate = state.specDao
                return when (args) {
                    is AuthOptions -> { val workState = args.result
                        val uid = workDelegate.stateOf(task)
                        val progressDao = state.database.progressDao()
                        // This progress query runs before the state check, so it also runs when
                        // the work has no stored state.
                        DbUtils.run(progressDao.database, false, true, QueryFunction(task, 9))
                        // Work with no stored state is left untouched and reports false.
                        if (uid != null) {
                            if (uid == WorkStatus.RUNNING) {
                                if (workState is SuccessResult) {
                                    WorkLogger.get()
                                    // Repeating work is reset for its next period instead of being
                                    // marked SUCCEEDED, so its dependents are not released.
                                    if (accountState.isRepeating()) {
                                        state.resetRepeating()
                                    } else {
                                        workDelegate.setState(WorkStatus.SUCCEEDED, task)
                                        val output = workState.outputData
                                        DbUtils.run(workDelegate.database, false, true, DispatchTask(output, 22, task))
                                        // One timestamp is taken before the loop, so every
                                        // dependent released in this pass gets the same enqueue
                                        // time.
                                        val millisecond = System.currentTimeMillis()
                                        val dependencies = state.dependencyDao
                                        // Dependents blocked only on this work can be enqueued now
                                        for (blockedTag in dependencies.dependentsOf(task)) {
                                            // Only dependents still BLOCKED are considered, and
                                            // query 5 must also return true before one is moved to
                                            // ENQUEUED.
                                            if (workDelegate.stateOf(blockedTag) == WorkStatus.BLOCKED) {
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
                                    // A RetryResult retries with code -256 and reports true.
                                    state.retry(-256)
                                    hasFailure = true
                                }
                            } else if (!uid.isFinished()) {
                                // Work that is neither RUNNING nor finished is retried with code
                                // -512.
                                state.retry(-512)
                                hasFailure = true
                            }
                        }
                        hasFailure
                    }
                    is WebPageStatus -> {
                        // An explicit status finishes the work with its result and always reports
                        // false.
                        state.finishWith(args.result)
                        hasFailure
                    }
                    is WebPageProgress -> { val newState = args.reason
                        // Interrupted work is retried with the reason carried by the progress
                        // message.
                        if (accountState.interrupted == true) {
                            WorkLogger.get()
                            state.retry(newState)
                            hasFailure = true
                        } else {
                            val uid = workDelegate.stateOf(task)
                            // Finished or unknown work is not touched, so a late progress message
                            // cannot restart it.
                            if (uid == null || uid.isFinished()) {
                                WorkLogger.get()
                                Objects.toString(uid)
                            } else {
                                WorkLogger.get()
                                uid.toString()
                                workDelegate.setState(WorkStatus.ENQUEUED, task)
                                workDelegate.setStopReason(newState, task)
                                // The schedule time of -1 is stored together with ENQUEUED and the
                                // stop reason.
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
                return when (state) {
                    is BusinessCardUiModel -> {
                        val store = presenter.store
                        store.database.completable(SelectionTask(store, state.item, 0))
                    }
                    is StationState -> {
                        val store = presenter.store
                        val selection = Selection2(state.first, state.second)
                        store.database.completable(RoutesTask(selection, 1))
                    }
                    is StationStateEmpty -> EmptyCompletion.INSTANCE
                }
            }
            13 -> { val activity = first as SocialApplicationBindActivity
                val client = activity.m
                val taskId = activity.r
                val codeVerifier = activity.l
                // The master token is obtained for the given argument and its value is sent as the
                // token parameter.
                val masterToken = activity.n.a().e(second as com.yandex.passport.common.core.f_2).e
                val masterTokenValue = masterToken.b()
                val host = client.b.resolve()
                val request = com.yandex.passport.common.network.o_2(host.value as String)
                request.o("/1/authz_in_app/entrust_to_account/")
                request.w("task_id", taskId)
                request.w("code_verifier", codeVerifier)
                request.w("token", masterTokenValue)
                // The bind request carries the task id, the code verifier and the token. The
                // parsed response is returned as a Boolean.
                return client.c(request.e(), client.d::parseBindApplicationFinishResponse) as Boolean
            }
            15 -> { val deps = first as com.yandex.passport.internal.ui.domik.d_2
                val result = second as com.yandex.passport.data.models.m_2
                val fragment = com.yandex.passport.internal.ui.domik.base.b_2.a0(
                    deps, com.yandex.passport.internal.ui.authbytrack.a_2(6)
                ) as com.yandex.passport.internal.ui.domik.smsauth.a_2
                // The fragment must already have arguments; the non-null assertion throws if they
                // are absent. The confirmation result is added to them.
                val arguments = fragment.g!!
                arguments.putParcelable("phone_confirmation_result", result)
                return fragment
            }
            16 -> {
                val track = com.yandex.passport.internal.ui.domik.t_2.a(
                    (first as com.yandex.passport.internal.ui.domik.y_2).c,
                    null
                )
                val autoLogin = second as String
                val fragment = com.yandex.passport.internal.ui.domik.samlsso.i_2()
                val bundle = Bundle()
                // The track is built with a null second argument and is passed together with the
                // auth URL parameter.
                bundle.putParcelable("track", track)
                bundle.putString("auth_url_param", autoLogin)
                fragment.T(bundle)
                return fragment
            }
            17 -> { val deps = first as com.yandex.passport.internal.ui.domik.D_2
                val result = second as com.yandex.passport.data.models.m_2
                val fragment = com.yandex.passport.internal.ui.domik.base.b_2.a0(
                    deps, com.yandex.passport.internal.ui.authbytrack.a_2(5)
                ) as com.yandex.passport.internal.ui.domik.sms.a_2
                // The fragment must already have arguments; the non-null assertion throws if they
                // are absent. The confirmation result is added to them.
                val arguments = fragment.g!!
                arguments.putParcelable("phone_confirmation_result", result)
                return fragment
            }
            18 -> { val deps = first as com.yandex.passport.internal.ui.domik.D_2
                val masterAccount = second as com.yandex.passport.internal.l_2
                val fragment = com.yandex.passport.internal.ui.domik.base.b_2.a0(
                    deps, com.yandex.passport.internal.ui.authbytrack.a_2(7)
                ) as com.yandex.passport.internal.ui.domik.username.a_2
                val arguments = fragment.P()
                // The master account is nested in its own bundle under master_account_key.
                arguments.putBundle("master_account_key", CoreUtils.bundleOf("master-account" to masterAccount))
                return fragment
            }
            19 -> {
                val deps = first as DomikRatingDependencies
                val enabled = CoreUtils.isEnabled(deps.state)
                val startupParams = second as RuntimeStartup
                // When the state is disabled, the config is not read. A navigation task is queued
                // with the current clock time instead.
                return if (enabled) {
                    val configReader = deps.configReader
                    val value = configReader.read(configReader.keys.rating)
                    val firstValue = FirstElement(value, 2)
                    val single = SingleFrom(1, firstValue)
                    val checkFunction = FlowFunction(26, com.yandex.passport.sloth.url.SchemeMapperFunction(1))
                    val checked = MaybeChain(single, checkFunction, 2)
                    val mapFunction = FlowFunction(
                        24,
                        com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda(deps, 14, startupParams)
                    )
                    val mapped = MaybeMapping(checked, mapFunction, 0)
                    val finishFunction = FlowFunction(
                        25,
                        com.yandex.passport.internal.ui.bouncer.roundabout.l_2(18, deps)
                    )
                    CompletionChain(mapped, 5, finishFunction)
                } else {
                    val now = deps.clock.now()
                    CompletionFrom(3, NavigationTask(now, startupParams))
                }
            }
            20 -> {
                val isAuthorized = first as Boolean
                // An unauthorised user gets a single EMPTY event instead of a subscription to
                // repository updates.
                return if (isAuthorized) {
                    val deps = second as RoutingDependencies
                    val updates = deps.repository.updates
                    val callable = RoutingCallable(deps, 1)
                    updates.switchTo(RoutingFunction(0, callable))
                } else {
                    EventStream.of(RoutingEvent.EMPTY)
                }
            }
            21 -> {
                val station = first as StationId?
                return if (station == null) {
                    // A null station maps to Absent instead of an empty single, so a value is
                    // always emitted.
                    SingleStream.of(Absent.INSTANCE)
                } else {
                    val selection = (second as StationSelectionProvider).stations.selectionFor(station)
                    val mapper = SchemeFunction(2)
                    val mapped = MaybeMapping(selection, SchemeMapperAdapter(8, mapper), 1)
                    SingleFrom(0, mapped)
                }
            }
            22 -> {
                val component = first as MapSchemeComponent
                val items = second as Map<*, *>
                // A disabled component or an empty item map completes at once without reading
                // schemes.
                return if (!component.disabled && !items.isEmpty()) {
                    val schemes = component.schemeRepository.schemes
                    val predicate = LinkPredicate(SchemeFunction(14), 2)
                    val filtered = ObservableFilter(schemes, predicate, 4)
                    val firstScheme = FirstElement(filtered, 2)
                    val task = SchemeTask(component, 12, items)
                    FlowCompletion(firstScheme, TransformFunction(29, task), 1)
                } else {
                    EmptyCompletion.INSTANCE
                }
            }
            else -> throw AssertionError(kind)
        }
}
