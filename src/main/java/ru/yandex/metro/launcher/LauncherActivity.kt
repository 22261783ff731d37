/*
 * Hosts the whole app in one activity: onCreate builds a per-activity dependency component,
 * restores the scheme state and fragment back stack from the saved bundle, wires lifecycle events,
 * accessibility and a location permission pipeline, and routes the launch intent. Intents are
 * routed by action into push, deep-link and NFC handlers, each subscription kept in the router's
 * pending set until onStop. Each lifecycle pair (create/destroy, start/stop, resume/pause) owns
 * one disposable that is replaced on entry and disposed on exit. onSaveInstanceState writes the
 * scheme state and back-stack history under the same keys onCreate reads.
 */
package ru.yandex.metro.launcher

import app.accessibility.AccessibilityStateProvider
import android.app.PendingIntent
import android.content.Intent
import android.nfc.Tag
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import advert.AuditPixelHolder
import advert.SchemeStepFunction as PermissionRequestFunction
import app.backservice.BackService
import app.fragment.backstack.BackStackController
import app.fragment.backstack.BackStackState
import app.fragment.backstack.StackEntry
import commands.CommandCallable
import common.ActivityEventSource
import deeplinks.DeepLinkHandler
import app.di3.ActivityComponent
import app.di3.ScopedHolder
import dagger.internal.Preconditions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import ads.intents.IntentRouter
import java.util.Collections
import lifecycle.GlobalLifecycle
import listeners.HierarchyChangeListener
import app.log.Logger2
import mapkit.MapKitHolder
import mappers.ResultMapper
import app.network.mapper.ApiResultAdapter
import app.main.NfcLauncher
import app.map.PanelAction
import permissionstate.PermissionsViewModel as PermissionsController
import permissions.PermissionRequester as PermissionSet
import app.external.ExternalLinks
import app.external.NfcTagLookup
import ru.yandex.metro.R
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.global.di.ActivityComponentProvider
import ru.yandex.metro.utils.android.backservice.BackServiceProvider
import app.scheme2.AppState
import app.scheme2.SchemeFeature
import app.scheme2.SchemeStepFunction
import tasks.IntentFunction
import app.ad.screen.DispatchTask
import ui.darkmode.chooser.LambdaAdapter
import app.util.CommonUtils
import wrappers.RunnableTask

class LauncherActivity : AppCompatActivity(), ActivityComponentProvider, BackServiceProvider {
    /**
     * Asked first in onBackPressed, ahead of the fragment back stack.
     */
    override val backService = BackService()

    /**
     * These three containers are set right after setContentView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullScreenFragmentContainer: ViewGroup
    lateinit var mainFragmentContainer: View
    lateinit var cardFragmentContainer: View

    /**
     * Non-null only from the start of onCreate until onDestroy clears it, so callers through
     * ActivityComponentProvider get null outside that window.
     */
    override var activityComponent: ActivityComponent? = null
    lateinit var globalLifecycleObserver: GlobalLifecycle
    lateinit var fragmentBackStack: BackStackController

    lateinit var masterNavigator: ExternalLinks

    lateinit var intentsHandler: IntentRouter

    lateinit var rxPermissions: PermissionSet

    lateinit var appPermissionsBus: PermissionsController

    lateinit var nfcPreferenceUseCase: NfcLauncher

    lateinit var mapkitLifecycleAdapter: MapKitHolder

    /**
     * Each holder is bound at the end of onCreate and has its disposables cleared in onDestroy.
     */
    lateinit var lifecycleBindableObjects: Set<@JvmSuppressWildcards ScopedHolder>

    lateinit var mapKitAuditPixelManager: AuditPixelHolder

    lateinit var accessibilityManager: AccessibilityStateProvider

    /**
     * Typed Any and cast to Disposable wherever disposed; starting as EmptyDisposable means
     * disposing before the first assignment does nothing.
     */
    var startStopDisposable: Any = EmptyDisposable.INSTANCE
    var createDestroyDisposable: Any = EmptyDisposable.INSTANCE
    var resumePauseDisposable: Any = EmptyDisposable.INSTANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        val schemeStateHolder = MetroApplication.component
            .dependencyInjector
            .schemeStateHolderProvider
            .get()
        val schemeState = savedInstanceState?.getBundle("scheme_state")
        val schemeStore = schemeStateHolder.stateHolder
        // The identity check means the saved bundle is applied only while the holder still has the
        // untouched default state; if the process kept a live state, that state wins over the
        // bundle.
        if (
            schemeStore.value === SchemeFeature.defaultAppState &&
            schemeState != null
        ) {
            // updateAtomically applies the function to the current value, so the restore cannot
            // interleave with another update of the same holder.
            @Suppress("UNCHECKED_CAST")
            schemeStore.updateAtomically(
                SchemeStepFunction(
                    0,
                    schemeState
                ) as (AppState) -> AppState
            )
        }

        val parentComponent = MetroApplication.component.dependencyInjector
        val dependencies = ApiResultAdapter(28)
        val appComponent = parentComponent.self
        // Built before super.onCreate so the component exists when the framework recreates saved
        // fragments inside that call.
        val component = ActivityComponent(
            appComponent,
            dependencies,
            this
        )
        activityComponent = component
        // Set before super.onCreate and setContentView so inflated views pick up this theme.
        setTheme(R.style.Theme_YandexMetro)

        // The layout flags are OR-ed onto the existing visibility bits, so flags already set are
        // kept while content is laid out behind the system bars with stable insets.
        val flags = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = flags

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // requireViewById throws if activity_main lacks the id, so a missing container fails here
        // rather than at first use.
        fullScreenFragmentContainer = requireViewById<ViewGroup>(R.id.fullscreenFragmentContainer)
        mainFragmentContainer = requireViewById<View>(R.id.mainFragmentContainer)
        cardFragmentContainer = requireViewById<View>(R.id.cardFragmentContainer)

        globalLifecycleObserver = appComponent.globalLifecycleObserverProvider.get()
        fragmentBackStack = component.fragmentBackStackProvider.get()

        masterNavigator = component.flowProvider.get()
        intentsHandler = component.intentsHandlerProvider.get()
        rxPermissions = component.rxPermissionsProvider.get()
        appPermissionsBus = appComponent.appPermissionsBusProvider.get()
        nfcPreferenceUseCase = appComponent.nfcPreferenceUseCaseProvider.get()
        mapkitLifecycleAdapter = appComponent.mapkitLifecycleAdapterProvider.get()
        // A fresh start (not a recreation) counts as one launch for the rate prompt.
        if (savedInstanceState == null) (appComponent.storageProvider.get() as events.EventsCounter).recordLaunch()

        // checkNotNull throws NullPointerException with the given message if a provider returns
        // null; if both holders are equal, the HashSet keeps only one of them.
        val contributions = ArrayList<ScopedHolder>(2)
        val firstContribution = component.bindableObjectProvider.get()
        Preconditions.checkNotNull(firstContribution, "Set contributions cannot be null")
        contributions.add(firstContribution)
        val secondContribution = component.additionalBindableObjectProvider.get()
        Preconditions.checkNotNull(secondContribution, "Set contributions cannot be null")
        contributions.add(secondContribution)
        lifecycleBindableObjects = when {
            contributions.isEmpty() -> Collections.emptySet()
            contributions.size == 1 -> Collections.singleton(contributions[0])
            else -> Collections.unmodifiableSet(HashSet(contributions))
        }
        mapKitAuditPixelManager = appComponent.auditPixelHolderProvider.get()
        accessibilityManager = appComponent.accessibilityManagerProvider.get()

        // The hierarchy listener and first update are installed only when accessibility is on at
        // creation; updateContainersAccessibility checks again on each call.
        if (accessibilityManager.isEnabled()) {
            fullScreenFragmentContainer.setOnHierarchyChangeListener(
                HierarchyChangeListener(this, 1),
            )
            updateContainersAccessibility()
        }

        val lifecycleObserver = globalLifecycleObserver
        // A still-live subscription means the previous activity's onDestroy did not run; the
        // intent is logged and the old subscription disposed so only one event source feeds the
        // shared subject.
        if (!(lifecycleObserver.disposable as Disposable).isDisposed()) {
            val launchIntent = intent
            val action = launchIntent.action
            val scheme = launchIntent.scheme
            val dataString = launchIntent.dataString
            Logger2.logMessage(
                "onActivityDestroy must be called before calling onActivityCreate again. Intent: " +
                    "action = $action \nscheme = $scheme \ndata = $dataString"
            )
            (lifecycleObserver.disposable as Disposable).dispose()
        }

        val eventSource = ActivityEventSource(11, this)
        val subject = lifecycleObserver.subject
        val errorConsumer = Functions.ERROR_CONSUMER
        val emptyAction = Functions.EMPTY_ACTION
        // Errors thrown by the source while subscribing are passed to the emitter.
        val lifecycleEventsObserver = Observable.create(eventSource).subscribe(subject::onNext, errorConsumer, emptyAction)
        // Stored on the shared observer so onDestroy can dispose it, and so the check above can
        // detect a missing onDestroy next time.
        lifecycleObserver.disposable = lifecycleEventsObserver

        val backStack = fragmentBackStack
        // checkMainThread runs before the back stack is touched; on a fresh start the history is
        // empty and the stack starts from an empty state with the same maxSize.
        CommonUtils.checkMainThread()
        val history: List<StackEntry> =
            savedInstanceState?.getParcelableArrayList<StackEntry>("back_stack_history") ?: emptyList()
        backStack.restoreHistory(BackStackState(history, backStack.maxSize))

        val launchIntent = intent
        // Only the launch intent is handled here; later intents come through onNewIntent.
        handleIntent(launchIntent)

        val permissionsBus = appPermissionsBus
        val permissions = rxPermissions
        // Each permission state is mapped to the names of this array that it has no entry for;
        // a non-empty list becomes a request through PermissionRequestFunction. Results are
        // ignored and errors go to the error consumer.
        val requestedPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
        val permissionEvents = permissionsBus.bus.subject
        // hide() exposes the subject only as an Observable, so downstream code cannot cast it back
        // and push events.
        val eventsObservable = permissionEvents.hide()
        val missingPermissions = SchemeStepFunction(22, requestedPermissions)
        val mapped = eventsObservable.map(LambdaAdapter(5, missingPermissions))
        val resultMapper = ResultMapper(23)
        val filtered = mapped.filter(LambdaAdapter(6, resultMapper))
        val requestFunction = PermissionRequestFunction(permissionsBus, 7, permissions)
        @Suppress("UNCHECKED_CAST")
        val requests = filtered.flatMap(LambdaAdapter(7, requestFunction) as Function<Any, ObservableSource<Any>>)
        val permissionsObserver = LambdaObserver<Any>(Functions.emptyConsumer(), errorConsumer, emptyAction, Functions.emptyConsumer())
        requests.subscribe(permissionsObserver)
        // Kept until onDestroy, so the permission pipeline lives as long as this activity
        // instance.
        createDestroyDisposable = permissionsObserver

        // Posted only on a fresh start, so a recreation keeps the restored back stack without
        // posting the panel action again.
        if (savedInstanceState == null) {
            masterNavigator.post(PanelAction(10))
        }

        // Binding happens last, after every lateinit field above is set.
        lifecycleBindableObjects.forEach { scopedHolder ->
            scopedHolder.bind(scopedHolder.target)
        }
    }

    /**
     * Teardown order: holder disposables, permission pipeline, lifecycle event subscription, then
     * the component is cleared before super.onDestroy.
     */
    override fun onDestroy() {
        lifecycleBindableObjects.forEach { scopedHolder ->
            scopedHolder
                .disposables
                .clear()
        }

        (createDestroyDisposable as Disposable).dispose()

        (globalLifecycleObserver.disposable as Disposable).dispose()

        // Clearing it drops the reference to this instance's component graph once the activity is
        // gone.
        activityComponent = null

        super.onDestroy()
    }

    /**
     * With one child in the full-screen container, the main and card containers become
     * NO_HIDE_DESCENDANTS so screen readers skip them; with zero children both return to AUTO.
     */
    fun updateContainersAccessibility() {
        if (!accessibilityManager.isEnabled()) {
            return
        }

        val importantForAccessibility = if (fullScreenFragmentContainer.childCount != 0) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
        mainFragmentContainer.setImportantForAccessibility(importantForAccessibility)
        cardFragmentContainer.setImportantForAccessibility(importantForAccessibility)
    }

    override fun onBackPressed() {
        // A screen observing back presses consumes the press; otherwise the back stack pops, and
        // the default behaviour runs only when it has nothing to pop.
        if (backService.handleBack()) {
            return
        }

        // popBackStack returns false when there is nothing to pop, and only then does the default
        // behaviour run.
        if (!fragmentBackStack.popBackStack()) {
            super.onBackPressed()
        }
    }

    /**
     * A new intent delivered to the running activity is routed exactly like the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    /**
     * Dispatches on the intent action; a null or unmatched action falls through the when and
     * nothing happens.
     */
    fun handleIntent(intent: Intent) {
        val router = intentsHandler
        when (intent.action) {
            "io.appmetrica.analytics.push.action.OPEN" -> {
                val pushHandler = router.pushIntentHandler
                val payload = intent.getStringExtra(".extra.payload")
                // Without a payload the completable completes at once; with one, the task runs
                // only on subscribe and on the io scheduler, and any error reaches
                // RxJavaPlugins.onError through EmptyCompletableObserver.
                val completable = if (payload != null) {
                    val task = DispatchTask(pushHandler, 9, payload)
                    Completable.defer { task.call() as io.reactivex.CompletableSource }.subscribeOn(Schedulers.io())
                } else {
                    Completable.complete()
                }
                val observer = EmptyCompletableObserver()
                completable.subscribe(observer)
                // Subscriptions go into router.pending, which onStop clears, so intent work
                // still running when the activity stops is cancelled.
                router.pending.add(observer)
            }
            "android.intent.action.VIEW" -> {
                val deepLinkHandler = router.deepLinkIntentHandler
                val data = intent.data
                // Without data the intent is handed to a RunnableTask run when the completable is
                // subscribed.
                val completable = if (data == null) {
                    val task = RunnableTask(1, intent)
                    Completable.fromCallable(task)
                } else {
                    val host = data.host
                    val dispatcher = deepLinkHandler.commandDispatcher
                    // Hosts are tried in order: the fixed HOSTS set, then the per-host map, then
                    // the literal "scheme" host; any other host yields false, which still
                    // completes normally.
                    val result = if (host in DeepLinkHandler.HOSTS) {
                        val command = CommandCallable(1, dispatcher)
                        val commandCompletable = Completable.fromCallable(command)
                        // All three handle(data) calls run eagerly while building this list; only
                        // the subscriptions to their singles are sequential.
                        val handlers = listOf(
                            deepLinkHandler.firstHandler.handle(data),
                            deepLinkHandler.secondHandler.handle(data),
                            deepLinkHandler.thirdHandler.handle(data)
                        )
                        val concatenated = Single.concat(handlers)
                        // The first handler that handles the link ends it (any stops there).
                        val firstResult = concatenated.any { it == true }
                        // The dispatcher command runs first and the handlers are subscribed only
                        // after it completes; if it throws, none of them subscribe and the error
                        // ends the chain.
                        firstResult.delaySubscription(commandCompletable)
                    } else {
                        val hostHandlers = deepLinkHandler.hostHandlers
                        if (host in hostHandlers.keys) {
                            val command = CommandCallable(1, dispatcher)
                            val commandCompletable = Completable.fromCallable(command)
                            // The host is looked up again; a null handler yields false instead of
                            // failing.
                            val hostHandler = hostHandlers[data.host]
                            val handled = if (hostHandler != null) hostHandler.handle(data) else Single.just(false)
                            handled.delaySubscription(commandCompletable)
                        } else {
                            if (host == "scheme") deepLinkHandler.schemeHandler.handle(data) else Single.just(false)
                        }
                    }
                    // After mapping, ignoreElement keeps only completion or error, so the boolean
                    // result is dropped.
                    val intentFunction = IntentFunction(4, intent)
                    val mappedResult = result.map(intentFunction)
                    mappedResult.ignoreElement()
                }
                val observer = EmptyCompletableObserver()
                completable.subscribe(observer)
                router.pending.add(observer)
            }
            "android.nfc.action.TECH_DISCOVERED" -> {
                val nfcHandler = router.nfcIntentHandler
                // An UnsupportedOperationException while reading the tag is swallowed, and a null
                // tag posts nothing.
                try {
                    val tag = intent.getParcelableExtra<Tag>("android.nfc.extra.TAG")
                    if (tag != null) {
                        val navigator = nfcHandler.navigator
                        navigator.post(NfcTagLookup(navigator, tag))
                    }
                } catch (e: UnsupportedOperationException) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Foreground dispatch must be disabled while the activity is still resumed, hence before
     * super.onPause; the adapter is null when the device has none.
     */
    override fun onPause() {
        val nfc = nfcPreferenceUseCase
        val adapter = nfc.nfcAdapter
        if (adapter != null) {
            adapter.disableForegroundDispatch(this)
        }
        (resumePauseDisposable as Disposable).dispose()
        super.onPause()
    }

    /**
     * Each resume starts the audit pixel logger if present and stores a disposable whose action
     * runs at the next onPause.
     */
    override fun onResume() {
        super.onResume()
        val auditPixelManager = mapKitAuditPixelManager
        auditPixelManager
            .auditPixelLogger
            ?.start()
        val pixelTask = RunnableTask(26, auditPixelManager)
        resumePauseDisposable = Disposables.fromAction(pixelTask)
        val nfc = nfcPreferenceUseCase
        // blockingGet waits on the calling thread until the enabled flag is emitted; dispatch is
        // enabled only after super.onResume, while the activity is in the foreground.
        if (nfc.nfcEnabled().blockingGet() as Boolean) {
            val adapter = nfc.nfcAdapter
            if (adapter != null) {
                val pendingIntent = nfc.pendingIntent.value
                // The pending intent comes from a lazy value and is cast to PendingIntent; tech
                // filters and lists limit which tags are dispatched to this activity.
                adapter.enableForegroundDispatch(
                    this,
                    pendingIntent as PendingIntent,
                    nfc.techFilters,
                    nfc.techLists
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription keeps the MapKit state flow active only between onStart and onStop;
        // emitted values are ignored.
        val lifecycleEvents = mapkitLifecycleAdapter.stateFlow
        val observer = LambdaObserver<Any>(Functions.emptyConsumer(), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        lifecycleEvents.subscribe(observer)
        startStopDisposable = observer
    }

    /**
     * Both disposals happen before super.onStop, so intent work still running is cancelled while
     * the activity is stopping.
     */
    override fun onStop() {
        (startStopDisposable as Disposable).dispose()
        intentsHandler.pending.clear()
        super.onStop()
    }

    /**
     * super runs first so the framework's own state is saved; the keys written here must stay in
     * step with those onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val schemeStateHolder = MetroApplication.component
            .dependencyInjector
            .schemeStateHolderProvider
            .get()

        val schemeStateBundle = Bundle()
        // An absent route is stored as null, and the bundle keys match the ones read back in
        // onCreate.
        val schemeState = schemeStateHolder.stateHolder.value
        schemeStateBundle.putParcelable("selection", schemeState.stationsSelection)
        schemeStateBundle.putParcelable("pick", schemeState.pickedStation)
        schemeStateBundle.putParcelable("scheme", schemeState.scheme)
        // toNullable turns an absent route into null so putParcelable accepts it.
        schemeStateBundle.putParcelable("route", schemeState.selectedRoute.toNullable() as Parcelable?)
        outState.putBundle(
            "scheme_state",
            schemeStateBundle,
        )

        val backStack = fragmentBackStack
        // checkMainThread is called again before reading the stack entries.
        CommonUtils.checkMainThread()
        val backStackHistory = backStack.stack.entries

        // The entries are copied into an ArrayList because putParcelableArrayList takes only that
        // type.
        outState.putParcelableArrayList(
            "back_stack_history",
            ArrayList(backStackHistory),
        )
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
