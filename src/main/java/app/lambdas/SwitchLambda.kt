package app.lambdas

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.s_2
import cleanup.ObserverRemoval
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import app.dispatch.TypedHolder
import androidx.activity.result.ActivityResult as LaunchResult
import com.yandex.passport.internal.report.FallbackResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind as z0_2
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.OnFallbackResult as D0_2
import com.yandex.passport.internal.report.WebAuthNEvent
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNProperties
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent
import app.intents.FunctionAdapter
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.promo.PromoAdapterDelegate
import com.jakewharton.rxrelay2.Relay
import ui.delegate.ItemWithPosition
import arrays.ArrayFunction
import callbacks.TaggedAction
import io.reactivex.internal.functions.ObjectHelper
import factories.IndexedFactory
import metrics.MetricAction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import session.SessionAction
import session.SessionInteractor
import session.SessionMapper
import androidx.compose.runtime.MutableState
import timing.SessionSnapshot
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import app.fragment.backstack.BackStackState
import app.fragment.backstack.hasTag
import app.fragment.backstack.push
import destinations.TargetScreen
import screens.ArgumentsFragment.ScreenArgs
import screens.ScreenEntry
import screens.ScreenHost
import selection.SelectionState
import session.SessionConfig
import ads.AdCollector
import ads.AdInteractor
import ads.AdPlacemarkAction
import app.placemarks.AdPlacemarkLoader
import app.placemarks.PlacemarkIcons
import app.route.duration.RouteWithAlternatives
import app.route.duration.TimedRouteSection
import com.yandex.metrokit.scheme.data.routing.RouteSectionUtils
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import io.reactivex.Single
import java.util.concurrent.Callable
import route.ad.overtop.AdPlacement

// Shared function object; [kind] selects which behaviour runs on invoke.
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * host is not stored. The other three fill first, second and third, and kind 12 makes invoke
     * push a ScreenEntry for TargetScreen.
     */
    constructor(host: ScreenHost, state: SelectionState, args: ScreenArgs, config: SessionConfig) :
        this(state, args, config, 12)

    /**
     * Each kind casts first, second, third and p1 to its own types, so a kind paired with other
     * arguments throws ClassCastException. Kind 10 is a promo card's click (`PromoAdapterDelegate`). Kind 4: a web view loads [first]'s url unless it is the
     * one [third] last recorded (made by nothing yet). Kind 9: a composed web view's host lifecycle
     * observed (its end, [ObserverRemoval] 6, takes the observer off); kind 7 the biometric screen's
     * (made by nothing yet; its end [ObserverRemoval] 5). Kinds 11 and 8 (the sign-in library's passkey screen's
     * back press, reported with its account) are made here; 5, the bouncer's fallback result, is made
     * by nothing yet. Kind 12 (made by nothing): a back stack with TargetScreen's entry pushed once.
     * Kinds 0 (the ad placemarks along a route, bound to the ad interactor) and 13 (placemark icons
     * fetched and shown) are made by nothing either; any other kind throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            11 -> {
                val event = p1 as Lifecycle.Event
                val ordinal = event.ordinal
                var task: Completable = Completable.complete()
                val started = first as AtomicBoolean
                val startTime = second as AtomicLong
                // The launcher's lifecycle events, by ordinal: 1 (ON_START) acts only when not
                // started, 4 (ON_STOP) builds the session task, 5 (ON_DESTROY) acts on started,
                // and all others return a completed Completable.
                if (ordinal != 1) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            task = Completable.fromAction(TaggedAction(29, started))
                        }
                    } else {
                        // elapsedRealtime is monotonic, so wall-clock changes do not skew this.
                        // For example, a start of 10_000 and a now of 12_500 give 2_500 ms.
                        val elapsed = SystemClock.elapsedRealtime() - startTime.get()
                        val metricTask = Completable.fromAction(MetricAction(2))
                        val interactor = third as SessionInteractor
                        val sessionTask = Completable.fromAction(SessionAction(0, interactor))
                        val statusMapper = FunctionAdapter(21, SessionMapper(1))
                        val statusStream = interactor.statusStream
                        val statusTask = statusStream.map(statusMapper).ignoreElements().toObservable<Any>()
                        val combinedStream = interactor.combinedSource.stream
                        val combinedTask = combinedStream.ignoreElements().toObservable<Any>()
                        val flagReader = interactor.flagReader
                        val firstFlag = flagReader.observe(flagReader.flags.firstFlag)
                        val flags = flagReader.flags
                        val secondFlag = flagReader.observe(flags.secondFlag)
                        val thirdFlag = flagReader.observe(flags.thirdFlag)
                        val flagCombiner = ArrayFunction(14, IndexedFactory(22))
                        val bufferSize = Observable.bufferSize()
                        // The three flag streams are observed separately and combined with the
                        // status and combined-source streams.
                        val sources = arrayOf<ObservableSource<out Any>>(statusTask, combinedTask, firstFlag, secondFlag, thirdFlag)
                        // A non-positive default buffer size fails here, before the combination is
                        // built.
                        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                        val flagsTask = Observable.combineLatest(sources, flagCombiner, bufferSize).ignoreElements()
                        // started is read when this event is handled, and the snapshot keeps that
                        // value together with elapsed.
                        val wasStarted = started.get()
                        val eventMapper = FunctionAdapter(20, SessionMapper(0))
                        val eventStream = interactor.eventStream.map(eventMapper)
                        val snapshot = SessionSnapshot()
                        snapshot.elapsed = elapsed
                        snapshot.started = wasStarted
                        val reportStream = Observable.combineLatest(statusStream, eventStream, snapshot)
                        // The four tasks are merged into the single task returned for this event.
                        task = Completable.mergeArray(metricTask, sessionTask, flagsTask, reportStream.ignoreElements())
                    }
                } else if (!started.get()) {
                    task = Completable.fromAction(TaggedAction(28, startTime))
                }
                task
            }
            8 -> {
                val callback = p1 as OnBackPressedCallback
                val webAuthNReporter: TypedHolder = (first as WebAuthnComponent).webAuthNReporter
                val result = second as RegisterWebAuthNProperties
                val uid = result.uid
                webAuthNReporter.reportVarargEvent(WebAuthNEvent.BACK_PRESSED, com.yandex.passport.internal.report.UidParam(uid.value))
                // Disabling the callback first lets the dispatched back press go to the next
                // handler instead of coming back here.
                callback.isEnabled = false
                (third as RegisterWebAuthNActivity).onBackPressedDispatcher.onBackPressed()
                Unit
            }
            6 -> {
                val logoutBehavior = p1 as com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
                val flagEnabled = (first as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetDependencies)
                    .flagRepository[com.yandex.passport.internal.flags.Flags.LOGOUT_EXTRA_FLAG]
                val activity = second as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
                // The flag chooses only the launcher. Both launchers receive the same (properties,
                // behaviour) pair.
                val launcher = if (flagEnabled) activity.logoutLauncherOld else activity.logoutLauncherNew
                launcher.launch(third as com.yandex.passport.internal.properties.PassportProperties to logoutBehavior)
                Unit
            }
            4 -> {
                val lastUrl = third as MutableState<Any?>
                val value = lastUrl.value as String?
                val url = first as String
                // Loads only when the URL differs from the last one recorded, so repeated calls
                // with the same URL do not reload the page. A null record always loads.
                if (url != value) {
                    (second as WebView).loadUrl(url)
                    lastUrl.value = url
                }
                Unit
            }
            10 -> {
                // A promo card's click: the card with its position, as the holder has it now.
                val clicks = (first as PromoAdapterDelegate).itemClicks as Relay<Any>
                val adapterPosition = (second as RecyclerView.ViewHolder).adapterPosition
                clicks.accept(ItemWithPosition(adapterPosition, third))
                Unit
            }
            // The biometric screen's effect: the host's lifecycle reaches its view model (`s_2` 1, with the
            // screen's pending event) until the effect leaves the composition.
            7 -> {
                val observer = s_2(second as com.yandex.passport.internal.ui.sloth.ebs.EbsViewModel, 1, third as MutableState<Any?>)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The observer is already registered. The returned ObserverRemoval holds the owner
                // and the observer.
                ObserverRemoval(owner, 5, observer)
            }
            9 -> {
                // A composed web view's effect: the host's resume and pause reach the view (its page
                // state kept in the bundle) until the effect leaves the composition.
                val view = second as WebView
                val bundle = third as Bundle
                val observer = s_2(view, 2, bundle)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                ObserverRemoval(owner, 6, observer)
            }
            1 -> {
                // The data layer's parsed answer kept with its raw body ([first]), the ETag of the
                // response ([second]) and when it was read (as ResponseConverter keeps it).
                val response = p1 as com.yandex.passport.data.network.CompletionResponse
                val eTag = (second as okhttp3.Response).header("ETag")
                val timestamp = SystemClock.elapsedRealtime()
                com.yandex.passport.data.network.ResponseWrapper(first as String, eTag, timestamp, response)
            }
            2 -> {
                // The user info answer kept with the raw body ([first]), the ETag of the response
                // ([second]) and when it was read, on its user info as the reader sets them.
                val result = p1 as com.yandex.passport.data.network.UserInfoResponse
                val eTag = (second as okhttp3.Response).header("ETag")
                val timestamp = SystemClock.elapsedRealtime()
                result.copy(userInfo = result.userInfo.copy(body = first as String, eTag = eTag, retrievalTime = timestamp))
            }
            3 -> {
                val request = p1 as com.yandex.passport.common.network.RequestBuilder
                request.setPath("/1/bundle/account/person/")
                // first is the token. The header value is "OAuth " followed by it.
                request.addHeader("Ya-Consumer-Authorization", "OAuth ${first as String}")
                val person = second as com.yandex.passport.internal.entities.PersonProfile
                val bodyParams = mapOf(
                    "display_name" to person.displayName,
                    "firstname" to person.firstName,
                    "lastname" to person.lastName,
                    "birthday" to person.birthday,
                    // The gender is sent by its first letter.
                    "gender" to person.gender?.let { it.name.substring(0, 1).lowercase() }
                )
                // A field left null is not sent.
                for ((name, value) in bodyParams) request.addFormParam(name, value)
                request.addFormParam("track_id", third as String)
                Unit
            }
            12 -> {
                val resultInner = p1 as BackStackState
                // TargetScreen is pushed only if it is absent, so repeated calls do not stack
                // duplicates. Otherwise the same history is returned unchanged.
                if (!resultInner.hasTag(TargetScreen::class.java.name)) {
                    val key = TargetScreen::class.java.name
                    val args = second as ScreenArgs
                    val config = third as SessionConfig
                    val state = first as SelectionState
                    resultInner.push(ScreenEntry(key, state, args, config))
                } else {
                    resultInner
                }
            }
            // The bouncer's fallback (the native sign-in) returned (made by nothing yet; R8's reporter
            // `l_2` is BouncerReporter, `A_2` the bouncer's wish source, `q0_2` the fallback's state,
            // `z0_2` a/b its DISMISS/CLOSE effects, a guess, `D0_2` its OnFallbackResult).
            5 -> {
                val activityResult = p1 as LaunchResult
                // The message is built only when logging is enabled.
                if (com.yandex.passport.common.logger.Logger2.isEnabled()) {
                    com.yandex.passport.common.logger.Logger2.log(
                        com.yandex.passport.common.logger.LogLevel2.DEBUG,
                        null,
                        "activityResult: $activityResult",
                    )
                }
                val reporter: TypedHolder = first as com.yandex.passport.internal.report.reporters.BouncerReporter
                val resultCode = activityResult.resultCode
                reporter.reportVarargEvent(FallbackResult.instance, com.yandex.passport.internal.report.PushFactoryParam(resultCode, 18))
                val bouncer = third as com.yandex.passport.internal.ui.bouncer.BouncerWishSource
                // 0 is Activity.RESULT_CANCELED. Cancellation picks z0_2.a or z0_2.b from the q0_2
                // flag. Every other code, RESULT_OK (-1) included, forwards the data and the code.
                if (resultCode == 0) {
                    bouncer.accept(if ((second as FallbackState).canGoBack) z0_2.DISMISS else z0_2.CLOSE)
                } else {
                    bouncer.accept(D0_2(resultCode, activityResult.data))
                }
                Unit
            }
            0 -> {
                val interactor = (first as Lazy<*>).value as AdInteractor
                // A null route leaves stationsPoint null, and it is passed to AdPlacemarkAction as
                // it is.
                val route = second as RouteWithAlternatives?
                val stationsPoint = route?.let { current ->
                    RouteSectionUtils.getStationsPoint(current.alternatives.filterIsInstance<TimedRouteSection>().map { section -> section.routeSection })
                }
                val source = third as AdPlacement
                val repository = interactor.repository
                val layer = repository.layers.getValue(source)
                val loaded = repository.loader.load(layer)
                // The layer's ads, none when the load ends empty.
                val adStream = loaded.defaultIfEmpty(emptyList()).toObservable()
                val updates = interactor.updates
                val visibility = updates.distinctUntilChanged()
                val settings = interactor.settings
                // The user's last known place, read once on the interactor's scheduler.
                val settingsCallable = AuthByTrackCallable(10) as Callable<Any>
                val settingsSource = Single.fromCallable(settingsCallable).subscribeOn(settings).toObservable()
                val combiner = AdCollector()
                val combined = Observable.combineLatest(adStream, visibility, settingsSource, combiner)
                val placemarkMapper = AdPlacemarkAction(interactor, 0, stationsPoint)
                // Each combined ad, visibility and settings value is mapped to placemarks and
                // handed to interactor.makeAdObject. The binding is the result.
                combined.map(placemarkMapper).subscribe(interactor::makeAdObject)
            }
            13 -> {
                // p1 and third are both maps, and each goes to its own PlacemarkIcons.
                val placemarkToIcons = p1 as Map<*, *>
                val iconLoader = second as AdPlacemarkLoader
                val consumer = PlacemarkIcons(iconLoader, placemarkToIcons, 0)
                val mapped = (first as Observable<*>).map { consumer(it) }
                val shown = PlacemarkIcons(iconLoader, third as Map<*, *>, 1)
                mapped.subscribe { shown(it) }
            }
            else -> throw IllegalArgumentException("No switch lambda of kind $kind")
        }
    }
}
