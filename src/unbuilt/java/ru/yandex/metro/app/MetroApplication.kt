package ru.yandex.metro.app

import adapters.LambdaAdapter
import adid.AdIdResult
import app.scheme.update.FunctionAdapter
import advert.SettingsFunction
import analytics.Analytics
import appcontext.ContextHolder
import assertions.AssertionListener
import bridge.LogBridge
import callbackdefaults.DefaultCallbacks
import callbacks.CompleteAction
import compat.ProcessCompat
import app.di2.Global
import crash.CrashReportingSetup
import defaults.PropertiesDefaults
import delegate.DelegateState
import errors.FailureAction
import exceptions.ExceptionUtil
import app.dispatch2.ComponentFactory
import filters.InstanceFilter
import graph.AppGraph
import handlers.StartupFunction
import identity.IdentifierCallable
import injection.Injector
import lifecycle.AppDependencies
import lifecycle.GoogleAdsIdFetcher
import lifecycle.StartupCallback
import logging.TreeRegistry
import mainthread.MainScheduler
import mappers.IdentityMapper
import metrics.MetricaSender
import app.map.OomExceptionHandler
import modules.ModuleFactory
import multidex.MultiDexInstaller
import net.RetryableException
import observable.CallableSource
import observable.ElementOperator
import observable.FilterOperator
import observable.MapOperator
import observable.PeekOperator
import observers.CallbackObserver
import passportutil.CommonUtils
import peek.PeekObserver
import plugins.RxHooks
import reporting.CrashSender
import retry.RetryWithDelay
import rxhelper.SubscribeHelper
import scheme.CallbackAdapter
import schedulers.AppSchedulers
import single.CallableSingle
import single.SingleConsumerObserver
import single.SingleSourceAdapter
import startup.StartupTimeAction
import strings.StringUtil
import subscribers.ConsumerObserver
import support.ClassCaster
import support.TextSupportConfig
import tasks.FetchCallable
import text.TextSupport
import app.logging.LogTree
import watchdog.ServiceSession
import widgets.TintResources
import work.ExistingPolicy
import work.NetworkKind
import work.PeriodicRequestBuilder
import work.WorkConstraints
import work.WorkLogger
import workimpl.DeferredTask
import workimpl.WorkContinuation
import workutil.NetworkRequest

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import com.yandex.passport.api.h_2
import com.yandex.passport.common.logger.b_2
import com.yandex.passport.internal.G_2
import com.yandex.passport.internal.credentials.e_2
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.properties.r_2
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.T6_2
import com.yandex.runtime.RuntimeBase

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.AppMetricaYandexConfig
import io.appmetrica.analytics.PulseConfig
import io.appmetrica.analytics.push.AppMetricaPush

import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import ru.yandex.metro.scheme.domain.update.CurrentSchemePeriodicUpdatesUseCase

class MetroApplication : Application() {

    val appDependencies = AppDependencies()

    /**
     * MultiDex is installed here, before onCreate, so that classes outside the primary dex can
     * load before any other code runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Only runs when the VM can't load secondary dex files natively; otherwise nothing is
        // installed.
        if (!MultiDexInstaller.isVmCapable) {
            try {
                // Reading applicationInfo can throw during early attach; that case becomes null
                // and installation is skipped rather than failing.
                val info: ApplicationInfo? = try {
                    applicationInfo
                } catch (runtimeException: RuntimeException) {
                    null
                }
                info?.let {
                    MultiDexInstaller.install(this, File(it.sourceDir), File(it.dataDir))
                }
            } catch (e: Exception) {
                // Any install failure is logged with its cause and then rethrown, so the process
                // stops instead of running with classes missing.
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (${e.message}).")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Stored first so later code can read the companion resources during the rest of startup.
        MetroApplication.resources = resources

        // When InternalProvider.e holds, only passport setup runs here; logging, analytics,
        // MapKit, DI and scheduled work in the else branch are all skipped.
        if (InternalProvider.e) {
            if (InternalProvider.e) {
                G_2.a
                val propertiesBuilder = r_2()
                propertiesBuilder.a = LinkedHashMap()
                propertiesBuilder.b = LinkedHashMap()
                propertiesBuilder.c = emptyList()
                propertiesBuilder.d = emptyList()
                propertiesBuilder.e = PropertiesDefaults()
                propertiesBuilder.f = emptyList()
                propertiesBuilder.g = com.yandex.passport.internal.network.q_2(emptyMap())
                propertiesBuilder.h = emptyMap()
                propertiesBuilder.i = emptyMap()
                propertiesBuilder.j = emptyMap()
                propertiesBuilder.a.put(
                    h_2.PRODUCTION,
                    e_2(
                        "ik3iHdiUt5jWX5Pqhy7ZpjRATcbpnLUyUv1ilRc8E8pJKwaiZmRfrz9ROACH0Ip/",
                        "2UjnSNfDs56EC8i8hySN+2Ezq/jo9XH8pCVntog4gcOehbelyIRjdZlffg5hifDt"
                    )
                )
                propertiesBuilder.a.put(
                    h_2.TESTING,
                    e_2(
                        "0EjlENmRv5iGD5a5hyzYrfDRPe7HAZXX6MogQm06MnC3lq4Odl+A7/MictV0HXnf",
                        "2EjkENXAt5nbDcm+h37a/Xu0CXkk1YIOS9dxXw81OMs/5Vv0R5y5TK2gwFppga3U"
                    )
                )
                // The builder is turned into properties twice: once here for logging and the
                // reporter, and again for the DI component.
                val properties = CommonUtils.toPassportProperties(propertiesBuilder)
                if (InternalProvider.e) {
                    val reporter = T6_2.b(this)
                    com.yandex.passport.internal.di.a_2.b = reporter
                    com.yandex.passport.legacy.a_2.a = properties.p
                    com.yandex.passport.legacy.a_2.f(
                        Log.ERROR,
                        StringUtil.repeat(20, "="),
                        null
                    )
                    com.yandex.passport.legacy.a_2.f(Log.ERROR, "LOGGER ENABLED IN RELEASE BUILD", null)
                    com.yandex.passport.legacy.a_2.f(
                        Log.ERROR,
                        StringUtil.repeat(20, "="),
                        null
                    )
                    com.yandex.passport.common.logger.a_2.a
                    val logOutput = properties.p
                    // Without a log output in properties.p the logger falls back to c_2.b instead
                    // of the bridge.
                    com.yandex.passport.common.logger.a_2.a =
                        if (logOutput != null) LogBridge(27, logOutput)
                        else com.yandex.passport.common.logger.c_2.b
                    // The context holder is set before G_2.a(this) and before the component is
                    // built.
                    ContextHolder.context = getApplicationContext()
                    G_2.a(this)
                    if (com.yandex.passport.common.logger.a_2.a.isEnabled()) {
                        com.yandex.passport.common.logger.a_2.c(b_2.DEBUG, null, "initialize component", 8)
                    }
                    val componentProperties = CommonUtils.toPassportProperties(properties)
                    com.yandex.passport.internal.di.a_2.a =
                        DaggerPassportProcessGlobalComponent.builder()
                            .setApplicationContext(this)
                            .setIReporterInternal(reporter)
                            .setProperties(componentProperties)
                            .build()
                    // Counted down only after the component is assigned above; keep this order so
                    // nothing waiting on it runs before the component exists.
                    com.yandex.passport.internal.di.a_2.c.countDown()
                    reporter.putAppEnvironmentValue("am_version", "7.53.1")
                    AppMetricaYandex.putErrorEnvironmentValue(
                        "am_version",
                        "7.53.1"
                    )
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    // The handler is wrapped only when a default already exists; with none, no
                    // handler is installed here.
                    if (defaultUncaughtExceptionHandler != null) {
                        val metricaReporter = com.yandex.passport.internal.di.a_2.a().metricaReporter
                        Thread.setDefaultUncaughtExceptionHandler(
                            com.yandex.passport.internal.n_2(
                                defaultUncaughtExceptionHandler,
                                metricaReporter
                            )
                        )
                    }
                    // This work runs on its own thread so it doesn't block onCreate.
                    Thread(DeferredTask(properties, this, reporter, 8)).start()
                    com.yandex.passport.internal.util.q_2.a
                    if (Build.VERSION.SDK_INT >= 28) {
                        ProcessCompat.setup()
                    }
                }
                DelegateState.current
                TintResources.mode
            }
        } else if (com.yandex.runtime.Runtime.isMainProcess(this)) {
            // Taken first in this branch so startup time covers everything after it; it seeds the
            // startup metrics timer below.
            startElapsedTime = SystemClock.elapsedRealtime()
            val tree = LogTree(0)
            // Planting a tree into its own registry would make it log to itself.
            require(tree !== TreeRegistry.self) { "Cannot plant Timber into itself." }
            val trees = TreeRegistry.trees
            // The array snapshot is rebuilt under the same lock as the list, so the list and array
            // change together.
            synchronized(trees) {
                trees.add(tree)
                TreeRegistry.treeArray = trees.toTypedArray()
            }
            val errorFunction = StartupFunction(10)
            // Set before any Rx chain is built below, so errors from those chains reach this
            // handler.
            RxHooks.errorHandler = LambdaAdapter(16, errorFunction)
            CrashReportingSetup.initialize(this)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("build-type", "release")
            val pulseConfig = PulseConfig.newBuilder(
                this,
                "AMETRO"
            ).build()
            val configBuilder = AppMetricaYandexConfig.newBuilder("YOUR_APPMETRICA_API_KEY")
                .withPulseConfig(pulseConfig)
            // Must run before ANR monitoring and activity tracking are turned on.
            AppMetricaYandex.initialize(this, configBuilder.build())
            AppMetricaYandex.enableAnrMonitoring()
            AppMetrica.enableActivityAutoTracking(this)
            val serviceSession = ServiceSession()
            serviceSession.listener = ComponentFactory(13)
            serviceSession.errorListener = null
            serviceSession.start()
            val analytics = Analytics.instance
            AppMetrica.activate(
                this,
                AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
            )
            // Senders are added only after AppMetrica is activated.
            analytics.addSender(MetricaSender())
            analytics.addSender(CrashSender.instance)
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Whatever default handler is current, possibly the one set just above or null, is
            // passed to the OOM handler.
            Thread.setDefaultUncaughtExceptionHandler(OomExceptionHandler(defaultUncaughtExceptionHandler))
            AppMetricaPush.activate(this)
            DelegateState.current
            TintResources.mode
            System.loadLibrary("metro")
            val textSupportConfig = TextSupportConfig(this)
            // Double-checked: the second check under the lock keeps two threads from each building
            // an instance.
            if (TextSupport.instance == null) {
                synchronized(TextSupport.lock) {
                    if (TextSupport.instance == null) {
                        TextSupport.instance = TextSupport(textSupportConfig)
                    }
                }
            }
            val glideFactory = com.bumptech.glide.c_2(28)
            // The API key has to be set before MapKit is initialized.
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            MapKitFactory.initialize(this)
            val moduleFactory = ModuleFactory(29)
            com.yandex.runtime.Runtime.init(this)
            RuntimeBase.setFailedAssertionListener(AssertionListener(4))
            val glideFactory2 = com.bumptech.glide.a_2(28)
            val glideFactory3 = com.bumptech.glide.c_2(29)
            val glideFactory4 = com.bumptech.glide.a_2(29)
            val passportFactory = com.yandex.passport.common.core.a_2(29)
            val appGraph = AppGraph(
                moduleFactory,
                glideFactory,
                glideFactory2,
                glideFactory3,
                glideFactory4,
                passportFactory,
                this,
                this
            )
            // Assigned before Injector.global() is read just below.
            component = Global(appGraph)
            val dependencyGraph = Injector.global().graph
            appDependencies.debugOptionsHandler = dependencyGraph.debugOptionsHandlerProvider.get()
            dependencyGraph.advertInitializerProvider.get()
            appDependencies.preferencesProvider = dependencyGraph.preferencesProviderProvider.get()
            appDependencies.darkModeUseCase = dependencyGraph.darkModeUseCaseProvider.get()
            dependencyGraph.loggingProvider.get()
            appDependencies.currentSchemePeriodicUpdates =
                dependencyGraph.currentSchemePeriodicUpdatesProvider.get()
            appDependencies.advertComponent = dependencyGraph.advertComponentProvider.get()
            appDependencies.googleAdsIdFetcher = GoogleAdsIdFetcher(dependencyGraph.application)
            appDependencies.userIdentifierProvider = dependencyGraph.userIdentifierProviderProvider.get()
            appDependencies.adDebugManager = dependencyGraph.adDebugManager()
            appDependencies.passportProvider = dependencyGraph.passportProviderProvider.get()
            val debugOptionsHandler = appDependencies.debugOptionsHandler
            // With no debug options the listener is simply not added.
            debugOptionsHandler.debugOptions?.addListener(debugOptionsHandler.listener)
            val preferences = appDependencies.preferencesProvider.getPreferences()
            // Applied in Application.onCreate, before any activity is created, so the first screen
            // already uses the saved mode.
            appDependencies.darkModeUseCase.applyDarkMode(preferences)
            val startupMetrics = Injector.global().graph.startupMetricsProvider.get()
            // Atomics let the start callback update the start time and first-start flag from
            // whatever thread it fires on.
            val startTime = AtomicLong(startElapsedTime)
            val firstStart = AtomicBoolean(true)
            val started = startupMetrics.lifecycle.started
            val startupTimeAction = StartupTimeAction(firstStart, startTime, startupMetrics, 11)
            val onStart = CallbackAdapter(16, startupTimeAction)
            val onComplete = CompleteAction(0)
            val failureAction = FailureAction(27)
            val onFailure = CallbackAdapter(17, failureAction)
            val observer = CallbackObserver(onFailure, onComplete)
            try {
                // Falls back to a normal subscription with a peek wrapper when direct subscription
                // isn't possible.
                if (!SubscribeHelper.trySubscribeDirectly(started, onStart, observer)) {
                    started.subscribe(PeekObserver(observer, onStart))
                }
            } catch (nullPointerException: NullPointerException) {
                throw nullPointerException
            } catch (throwable: Throwable) {
                throw ExceptionUtil.wrapInNullPointer(
                    throwable,
                    throwable,
                    "Actually not, but can't pass out an exception otherwise...",
                    throwable
                )
            }
            com.bumptech.glide.b_2.b(this)
            val adDebugManager = appDependencies.adDebugManager
            val adSettings = adDebugManager.settingsSource.observe(adDebugManager.settingsKey)
            val settingsFunction = SettingsFunction(7)
            val settingsAdapter = FunctionAdapter(5, settingsFunction)
            val adSettingsSource = MapOperator(adSettings, settingsAdapter, 0)
            val adSettingsCallback = StartupCallback(appDependencies, 0)
            val onAdSettings = LambdaAdapter(17, adSettingsCallback)
            val errorConsumer = DefaultCallbacks.onError
            // Each mapped ad settings value reaches the startup callback with index 0.
            adSettingsSource.subscribe(ConsumerObserver(onAdSettings))
            val googleAdsIdFetcher = appDependencies.googleAdsIdFetcher
            val fetchCallable = FetchCallable(3, googleAdsIdFetcher)
            val fetchSource = CallableSource(fetchCallable)
            val fetchFunction = StartupFunction(8)
            val fetchAdapter = LambdaAdapter(14, fetchFunction)
            val fetchMapped = MapOperator(fetchSource, fetchAdapter, 0)
            val peekFunction = StartupFunction(9)
            val peekAdapter = LambdaAdapter(15, peekFunction)
            val peeked = PeekOperator(fetchMapped, peekAdapter)
            // Results that aren't AdIdResult are dropped before the cast, so the cast below never
            // sees another type.
            val instanceFilter = InstanceFilter(15, AdIdResult::class.java)
            val filtered = FilterOperator(peeked, instanceFilter)
            val classCaster = ClassCaster(15, AdIdResult::class.java)
            val casted = MapOperator(filtered, classCaster, 0)
            val identityMapper = IdentityMapper.instance
            val mapped = MapOperator(casted, identityMapper, 0)
            val unit = TimeUnit.SECONDS
            val computation = AppSchedulers.computation
            val exceptionClasses = arrayOf(RetryableException::class)
            val retryWithDelay = RetryWithDelay()
            retryWithDelay.unit = unit
            retryWithDelay.scheduler = computation
            retryWithDelay.exceptionClasses = RxHooks.classSetOf(*exceptionClasses)
            // Only RetryableException triggers a retry, delayed in seconds on the computation
            // scheduler; any other error goes to errorConsumer.
            val retried = MapOperator(mapped, retryWithDelay, 1)
            // Only the first element is taken, so at most one ad id result reaches the callback.
            val firstElement = ElementOperator(retried, 0)
            // The fetch runs on the computation scheduler and the result is delivered on the main
            // thread.
            val adIdSingle = SingleSourceAdapter(firstElement, 1)
                .subscribeOn(computation)
                .observeOn(MainScheduler.get())
            val adIdCallback = StartupCallback(appDependencies, 1)
            val onAdId = LambdaAdapter(18, adIdCallback)
            adIdSingle.subscribe(SingleConsumerObserver(onAdId, errorConsumer))
            val userIdentifierProvider = appDependencies.userIdentifierProvider
            val identifierCallable = IdentifierCallable(20, userIdentifierProvider)
            // Unlike the ad id chain there is no observeOn here, so the callback is not moved to
            // the main thread.
            val identifierSingle = CallableSingle(0, identifierCallable).subscribeOn(computation)
            val identifierCallback = StartupCallback(appDependencies, 2)
            val onIdentifier = LambdaAdapter(19, identifierCallback)
            identifierSingle.subscribe(SingleConsumerObserver(onIdentifier, errorConsumer))
            val currentSchemePeriodicUpdates = appDependencies.currentSchemePeriodicUpdates
            NetworkRequest.defaultType
            NetworkKind.NOT_REQUIRED
            val contentTriggers = LinkedHashSet<WorkConstraints.Trigger>()
            val unmetered = NetworkKind.UNMETERED
            val networkRequest = NetworkRequest(null)
            val triggers = contentTriggers.toSet()
            val constraints = WorkConstraints(
                networkRequest,
                unmetered,
                true,
                true,
                false,
                false,
                -1L,
                -1L,
                triggers
            )
            val repeatIntervalTimeUnit = TimeUnit.HOURS
            // Periodic request for the scheme update worker, repeated every 24 hours.
            val requestBuilder = PeriodicRequestBuilder(1, CurrentSchemePeriodicUpdatesUseCase.Worker::class.java)
            val workSpec = requestBuilder.workSpec
            // 24 hours is 86,400,000 ms, far above 900,000 ms (15 minutes), so the first warning
            // branch is not taken.
            val intervalMillis = repeatIntervalTimeUnit.toMillis(24L)
            // The interval is held to at least 15 minutes and the flex period to 5 minutes..interval.
            if (intervalMillis < 900000L) {
                WorkLogger.get()
            }
            val interval = android.support.v4.media.session.a_2.N(intervalMillis, 900000L)
            val flex = android.support.v4.media.session.a_2.N(intervalMillis, 900000L)
            if (interval < 900000L) {
                WorkLogger.get()
            }
            workSpec.intervalDuration = android.support.v4.media.session.a_2.N(interval, 900000L)
            if (flex < 300000L) {
                WorkLogger.get()
            }
            // A flex longer than the interval only logs here; the bounding call below still clamps
            // it.
            if (flex > workSpec.intervalDuration) {
                WorkLogger.get()
            }
            workSpec.flexDuration =
                android.support.v4.media.session.a_2.U(flex, 300000L, workSpec.intervalDuration)
            requestBuilder.workSpec.constraints = constraints
            val request = requestBuilder.build()
            val workManager = currentSchemePeriodicUpdates.workManager
            // REPLACE with a fixed unique name keeps one scheduled request, and each app start
            // swaps in a new one.
            val policy = ExistingPolicy.REPLACE
            val requests = Collections.singletonList(request)
            WorkContinuation(workManager, "current-scheme-update", policy, requests).enqueue()
            val passportProvider = appDependencies.passportProvider
            // Registered last, after all other dependencies are set up.
            passportProvider.application.registerActivityLifecycleCallbacks(passportProvider)
        }
    }

    companion object {
        @JvmField
        var startElapsedTime = Long.MIN_VALUE
        /**
         * Set only in the main-process branch; reading it elsewhere, or before that point, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var component: Global
        lateinit var resources: Resources
    }
}
