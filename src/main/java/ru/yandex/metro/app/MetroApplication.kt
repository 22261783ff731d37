/*
 * Sets up the app's process at start, with one path for processes where InternalProvider.e is true
 * and another for the main process. attachBaseContext installs extra dex files first when
 * MultiDexInstaller.isVmCapable is false. In the InternalProvider.e path, onCreate builds Passport
 * properties, points the loggers at their output, builds the PassportDi component and releases its
 * latch. In the main-process path it starts logging, crash and metrics libraries, MapKit and the
 * runtime, then builds the dependency graph into the static component and copies its providers
 * into appDependencies. It then subscribes the startup-metrics, ad-settings, ad-id and identifier
 * streams, schedules the periodic scheme update and registers Passport's lifecycle callbacks.
 */
package ru.yandex.metro.app

import com.gojuno.koptional.Some as AdIdResult
import app.scheme.update.FunctionAdapter
import app.station.card.ValueMapper
import analytics.Analytics
import assertions.AssertionListener
import bridge.LogBridge
import compat.ProcessCompat
import app.di2.Global
import defaults.PropertiesDefaults
import errors.FailureAction
import app.dispatch2.ComponentFactory
import app.di3.AppComponent
import app.intents.ActionMapper
import identity.IdentifierCallable
import lifecycle.AppDependencies
import lifecycle.GoogleAdsIdFetcher
import app.lifecycle.AdvertConfigUpdater
import metrics.MetricaSender
import app.map.OomExceptionHandler
import app.network.mapper.ApiResultAdapter
import multidex.MultiDexInstaller
import net.RetryableException
import passportutil.CommonUtils
import reporting.CrashSender
import retry.RetryWithDelay
import scheme.CallbackAdapter
import app.lambdas.SwitchLambda
import support.TextSupportConfig
import tasks.FetchCallable
import app.log.Logger2
import app.logging.LogTree
import watchdog.ServiceSession
import workimpl.DeferredTask

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest

import androidx.emoji2.text.EmojiCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import com.yandex.passport.api.Environment
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.LoggingDelegate
import com.yandex.passport.internal.G_2
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.properties.r_2
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.T6_2
import com.yandex.passport.legacy.LegacyLogger
import com.yandex.runtime.RuntimeBase

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.AppMetricaYandexConfig
import io.appmetrica.analytics.PulseConfig
import io.appmetrica.analytics.push.AppMetricaPush
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import ru.yandex.metro.scheme.domain.update.CurrentSchemePeriodicUpdatesUseCase
import ui.darkmode.chooser.LambdaAdapter

class MetroApplication : Application() {

    /**
     * Filled field by field in the main-process branch of onCreate; the AdvertConfigUpdater
     * callbacks get this holder, so every field they read must be assigned before the streams
     * below are subscribed.
     */
    val appDependencies = AppDependencies()

    /**
     * Runs before onCreate, so the dex install below finishes before any of the onCreate setup
     * runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        if (!MultiDexInstaller.isVmCapable) {
            try {
                // Reading applicationInfo can throw a RuntimeException this early; that case
                // becomes null and the install is skipped without an error.
                val info: ApplicationInfo? = try {
                    applicationInfo
                } catch (runtimeException: RuntimeException) {
                    null
                }
                info?.let {
                    // Hands the installer the APK path (sourceDir) and the app's data directory
                    // (dataDir).
                    MultiDexInstaller.install(this, File(it.sourceDir), File(it.dataDir))
                }
            } catch (e: Exception) {
                // Any failure is logged with its stack trace, then rethrown with only its message,
                // so startup stops here and the original exception survives only in the log.
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (${e.message}).")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first and in every process, because the lateinit companion field throws if read
        // before this assignment.
        MetroApplication.resources = resources

        if (InternalProvider.e) {
            if (InternalProvider.e) {
                G_2.a
                // Builder fields a to j start as empty maps, lists or defaults; only map a is
                // filled, with one ClientCredentials for each of PRODUCTION and TESTING, and a
                // second put with the same Environment would replace the first.
                val propertiesBuilder = r_2()
                propertiesBuilder.a = LinkedHashMap()
                propertiesBuilder.b = LinkedHashMap()
                propertiesBuilder.c = emptyList<Any>()
                propertiesBuilder.d = emptyList<Any>()
                propertiesBuilder.e = PropertiesDefaults()
                propertiesBuilder.f = emptyList<Any>()
                propertiesBuilder.g = com.yandex.passport.internal.network.ServiceUrlMap(emptyMap())
                propertiesBuilder.h = emptyMap<Any, Any>()
                propertiesBuilder.i = emptyMap<Any, Any>()
                propertiesBuilder.j = emptyMap<Any, Any>()
                propertiesBuilder.a.put(
                    Environment.PRODUCTION,
                    ClientCredentials(
                        "ik3iHdiUt5jWX5Pqhy7ZpjRATcbpnLUyUv1ilRc8E8pJKwaiZmRfrz9ROACH0Ip/",
                        "2UjnSNfDs56EC8i8hySN+2Ezq/jo9XH8pCVntog4gcOehbelyIRjdZlffg5hifDt"
                    )
                )
                propertiesBuilder.a.put(
                    Environment.TESTING,
                    ClientCredentials(
                        "0EjlENmRv5iGD5a5hyzYrfDRPe7HAZXX6MogQm06MnC3lq4Odl+A7/MictV0HXnf",
                        "2EjkENXAt5nbDcm+h37a/Xu0CXkk1YIOS9dxXw81OMs/5Vv0R5y5TK2gwFppga3U"
                    )
                )
                // These properties feed the logger output (p) and DeferredTask; a second
                // conversion at the component build gives the properties the component receives.
                val properties = CommonUtils.toPassportProperties(propertiesBuilder)
                if (InternalProvider.e) {
                    val reporter = T6_2.b(this)
                    PassportDi.reporter = reporter
                    // LegacyLogger's output is assigned before the three banner lines so that they
                    // reach it.
                    LegacyLogger.output = properties.p
                    LegacyLogger.log(
                        Log.ERROR,
                        "=".repeat(20),
                        null
                    )
                    LegacyLogger.log(Log.ERROR, "LOGGER ENABLED IN RELEASE BUILD", null)
                    LegacyLogger.log(
                        Log.ERROR,
                        "=".repeat(20),
                        null
                    )
                    com.yandex.passport.common.logger.Logger2
                    val logOutput = properties.p
                    // Without a log output in properties.p the logger falls back to LoggingDelegate.None instead
                    // of the bridge.
                    com.yandex.passport.common.logger.Logger2.delegate =
                        if (logOutput != null) LogBridge(27, logOutput)
                        else LoggingDelegate.None
                    com.yandex.passport.common.logger.Logger2.applicationContext = getApplicationContext()
                    G_2.a(this)
                    if (com.yandex.passport.common.logger.Logger2.delegate.isEnabled()) {
                        com.yandex.passport.common.logger.Logger2.log(LogLevel2.DEBUG, null, "initialize component")
                    }
                    val componentProperties = CommonUtils.toPassportProperties(properties)
                    // The component is assigned before ready.countDown(), so code waiting on that
                    // latch only proceeds once PassportDi.component exists.
                    PassportDi.component =
                        DaggerPassportProcessGlobalComponent.builder()
                            .setApplicationContext(this)
                            .setIReporterInternal(reporter)
                            .setProperties(componentProperties)
                            .build()
                    PassportDi.ready.countDown()
                    // The same key and value go to both the Passport reporter and the
                    // AppMetricaYandex error environment.
                    reporter.putAppEnvironmentValue("am_version", "7.53.1")
                    AppMetricaYandex.putErrorEnvironmentValue(
                        "am_version",
                        "7.53.1"
                    )
                    // The existing handler is wrapped only when one is set; with none, the default
                    // handler stays null on this path.
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    if (defaultUncaughtExceptionHandler != null) {
                        val metricaReporter = PassportDi.getPassportProcessGlobalComponent().metricaReporter
                        Thread.setDefaultUncaughtExceptionHandler(
                            com.yandex.passport.internal.n_2(
                                defaultUncaughtExceptionHandler,
                                metricaReporter
                            )
                        )
                    }
                    // DeferredTask runs on its own new thread, so onCreate does not wait for it.
                    Thread(DeferredTask(properties, this, reporter, 8)).start()
                    com.yandex.passport.internal.util.q_2.a
                    // ProcessCompat.setup runs only on API level 28 and above.
                    if (Build.VERSION.SDK_INT >= 28) {
                        ProcessCompat.setup()
                    }
                }
                // Both results are discarded; the calls are kept only for their effect.
                AppCompatDelegate.getDefaultNightMode()
                VectorEnabledTintResources.isCompatVectorFromResourcesEnabled()
            }
        } else if (com.yandex.runtime.Runtime.isMainProcess(this)) {
            // Start of main-process setup; this elapsed time seeds the startup-time measurement
            // further down.
            startElapsedTime = SystemClock.elapsedRealtime()
            val tree = LogTree(0)
            // require throws IllegalArgumentException if this tree is the same instance as the
            // default logger.
            require(tree !== Logger2.defaultLogger) { "Cannot plant Timber into itself." }
            val trees = Logger2.entries
            // Adding and taking the array snapshot under the list's lock keeps loggers matching
            // entries when trees are planted from other threads.
            synchronized(trees) {
                trees.add(tree)
                Logger2.loggers = trees.toTypedArray()
            }
            val errorFunction = ActionMapper(10)
            // Global RxJava handler for errors no subscriber handles, including those sent to
            // Functions.ON_ERROR_MISSING below.
            RxJavaPlugins.setErrorHandler(LambdaAdapter(16, errorFunction))
            FirebaseApp.initializeApp(this)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("build-type", "release")
            // The pulse config is attached to the AppMetricaYandex config; ANR monitoring and
            // activity tracking are switched on only after initialize.
            val pulseConfig = PulseConfig.newBuilder(
                this,
                "AMETRO"
            ).build()
            val configBuilder = AppMetricaYandexConfig.newBuilder("YOUR_APPMETRICA_API_KEY")
                .withPulseConfig(pulseConfig)
            AppMetricaYandex.initialize(this, configBuilder.build())
            AppMetricaYandex.enableAnrMonitoring()
            AppMetrica.enableActivityAutoTracking(this)
            // The session starts with a listener and an explicitly null error listener.
            val serviceSession = ServiceSession()
            serviceSession.listener = ComponentFactory(13)
            serviceSession.errorListener = null
            serviceSession.start()
            // Both senders are added to the shared Analytics instance after AppMetrica is
            // activated.
            val analytics = Analytics.instance
            AppMetrica.activate(
                this,
                AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
            )
            analytics.addSender(MetricaSender())
            analytics.addSender(CrashSender.instance)
            // Wraps whatever default handler is current at this point, which may be null or one
            // set by a library initialized above.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(OomExceptionHandler(defaultUncaughtExceptionHandler))
            AppMetricaPush.activate(this)
            AppCompatDelegate.getDefaultNightMode()
            VectorEnabledTintResources.isCompatVectorFromResourcesEnabled()
            // Loads the native library named metro; a missing library throws UnsatisfiedLinkError
            // and aborts onCreate.
            System.loadLibrary("metro")
            val textSupportConfig = TextSupportConfig(this)
            // Builds the one instance (the library checks twice, the second time under its lock).
            EmojiCompat.init(textSupportConfig)
            val glideFactory = com.bumptech.glide.c_2(28)
            // The API key is set before MapKitFactory.initialize.
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            MapKitFactory.initialize(this)
            val moduleFactory = ApiResultAdapter(29)
            // The runtime is initialized before its failed-assertion listener is registered.
            com.yandex.runtime.Runtime.init(this)
            RuntimeBase.setFailedAssertionListener(AssertionListener(4))
            val glideFactory2 = com.bumptech.glide.a_2(28)
            val glideFactory3 = com.bumptech.glide.c_2(29)
            val glideFactory4 = com.bumptech.glide.a_2(29)
            val passportFactory = com.yandex.passport.common.core.a_2(29)
            // The graph receives the module and Glide factories, the Passport factory, and this
            // application twice, for two separate constructor parameters.
            val appGraph = AppComponent(
                moduleFactory,
                glideFactory,
                glideFactory2,
                glideFactory3,
                glideFactory4,
                passportFactory,
                this,
                this
            )
            // Assigned before component is read just below.
            component = Global(appGraph)
            // The get() results for the advert initializer and logging providers are discarded;
            // those calls only create the instances.
            val dependencyGraph = component.dependencyInjector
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
            // The listener is added only when debugOptions is non-null.
            debugOptionsHandler.debugOptions?.addListener(debugOptionsHandler.listener)
            // The saved dark-mode choice is applied here, during application start.
            val preferences = appDependencies.preferencesProvider.savedEnum
            appDependencies.darkModeUseCase.applyDarkMode(preferences)
            val startupMetrics = component.dependencyInjector.startupMetricsProvider.get()
            // startTime and firstStart are shared by every call of SwitchLambda across all
            // emissions of started; firstStart begins true.
            val startTime = AtomicLong(startElapsedTime)
            val firstStart = AtomicBoolean(true)
            val started = startupMetrics.lifecycle.started
            val startupTimeAction = SwitchLambda(firstStart, startTime, startupMetrics, 11)
            val onStart = CallbackAdapter(16, startupTimeAction)
            val onComplete = Functions.EMPTY_ACTION
            val failureAction = FailureAction(27)
            val onFailure = CallbackAdapter(17, failureAction)
            // Each emission of started is mapped through onStart to a Completable, run strictly
            // one after another; an error goes to onFailure and completion to the empty action.
            val observer = CallbackCompletableObserver(onFailure, onComplete)
            @Suppress("UNCHECKED_CAST")
            started.concatMapCompletable(onStart as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
                .subscribe(observer)
            // Glide.get builds Glide's singleton now.
            com.bumptech.glide.Glide.get(this)
            val adDebugManager = appDependencies.adDebugManager
            // Every value of the ad environment preference is mapped, then passed to
            // AdvertConfigUpdater mode 0; this subscription gives no error callback.
            val adSettings = adDebugManager.preferenceManager.observeValue(adDebugManager.environmentPref)
            val settingsFunction = ValueMapper(7)
            val settingsAdapter = FunctionAdapter(5, settingsFunction)
            val adSettingsSource = adSettings.map(settingsAdapter)
            val adSettingsCallback = AdvertConfigUpdater(appDependencies, 0)
            val onAdSettings = LambdaAdapter(17, adSettingsCallback)
            val errorConsumer = Functions.ON_ERROR_MISSING
            adSettingsSource.subscribe(onAdSettings)
            val googleAdsIdFetcher = appDependencies.googleAdsIdFetcher
            val fetchCallable = FetchCallable(3, googleAdsIdFetcher)
            // The callable runs once per subscription; only results that are Some pass the filter,
            // and their values are read as String.
            val fetchSource = Observable.fromCallable(fetchCallable)
            val fetchFunction = ActionMapper(8)
            val fetchAdapter = LambdaAdapter(14, fetchFunction)
            val fetchMapped = fetchSource.map(fetchAdapter)
            val peekFunction = ActionMapper(9)
            val peekAdapter = LambdaAdapter(15, peekFunction)
            val peeked = fetchMapped.doOnNext(peekAdapter)
            val instanceFilter = Functions.isInstanceOf<Any?, AdIdResult<*>>(AdIdResult::class.java)
            // If the result is not a Some, the stream completes empty and firstOrError below fails
            // with NoSuchElementException.
            val filtered = peeked.filter(instanceFilter)
            val classCaster = Functions.castFunction<Any?, AdIdResult<*>>(AdIdResult::class.java)
            val casted = filtered.map(classCaster)
            // A value that is not a String throws ClassCastException, which goes through the retry
            // step below.
            val identityMapper = io.reactivex.functions.Function<AdIdResult<*>, String> { it.value as String }
            val mapped = casted.map(identityMapper)
            val unit = TimeUnit.SECONDS
            val computation = Schedulers.computation()
            // RetryWithDelay gets seconds as its unit, the computation scheduler, and a set
            // holding only RetryableException; its other settings keep their defaults.
            val exceptionClasses = arrayOf(RetryableException::class.java)
            val retryWithDelay = RetryWithDelay()
            retryWithDelay.unit = unit
            retryWithDelay.scheduler = computation
            retryWithDelay.exceptionClasses = setOf(*exceptionClasses)
            val retried = mapped.retryWhen(retryWithDelay)
            val firstElement = retried.firstOrError()
            // The fetch runs on the computation scheduler and the result is delivered on the main
            // thread.
            val adIdSingle = firstElement
                .subscribeOn(computation)
                .observeOn(AndroidSchedulers.mainThread())
            val adIdCallback = AdvertConfigUpdater(appDependencies, 1)
            val onAdId = LambdaAdapter(18, adIdCallback)
            // A final error goes to Functions.ON_ERROR_MISSING, which passes it to the
            // RxJavaPlugins handler set above.
            adIdSingle.subscribe(onAdId, errorConsumer)
            val userIdentifierProvider = appDependencies.userIdentifierProvider
            val identifierCallable = IdentifierCallable(20, userIdentifierProvider)
            // No observeOn here, so AdvertConfigUpdater mode 2 runs on a computation thread, not
            // the main thread.
            val identifierSingle = Single.fromCallable(identifierCallable).subscribeOn(computation)
            val identifierCallback = AdvertConfigUpdater(appDependencies, 2)
            val onIdentifier = LambdaAdapter(19, identifierCallback)
            identifierSingle.subscribe(onIdentifier, errorConsumer)
            val currentSchemePeriodicUpdates = appDependencies.currentSchemePeriodicUpdates
            // Runs only on an unmetered network while the device is charging and idle.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresCharging(true)
                .setRequiresDeviceIdle(true)
                .build()
            // The worker runs at most once per 24-hour period, subject to the constraints above.
            val request = PeriodicWorkRequest.Builder(
                CurrentSchemePeriodicUpdatesUseCase.Worker::class.java, 24L, TimeUnit.HOURS
            ).setConstraints(constraints).build()
            val workManager = currentSchemePeriodicUpdates.workManager
            // Replacing under a fixed unique name keeps one scheduled request, and each app start
            // swaps in a new one.
            workManager.enqueueUniquePeriodicWork(
                "current-scheme-update", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request
            )
            val passportProvider = appDependencies.passportProvider
            // The provider registers itself on its own application to get activity lifecycle
            // callbacks.
            passportProvider.application.registerActivityLifecycleCallbacks(passportProvider)
        }
    }

    companion object {
        @JvmField
        var startElapsedTime = Long.MIN_VALUE

        /**
         * The older screens' client and server identity: the older start (InitActivity) sets the
         * server's address, the app's name and version code; no file sets the client's key,
         * version and channel, which the older scheme screen hands on.
         */
        @JvmField var serverUrl: String? = null
        @JvmField var appName: String? = null
        @JvmField var versionCode = 0
        @JvmField var versionCodeString: String? = null
        @JvmField var clientKey: String? = null
        @JvmField var clientVersion: String? = null
        @JvmField var clientChannel: String? = null
        /** The older single-ticket NFC screen's analytics session: its context, name and source, which no file sets. */
        @JvmField var analyticsContext: android.content.Context? = null
        @JvmField var analyticsSession: String? = null
        @JvmField var analyticsSource: String? = null
        /**
         * Assigned only in the main-process branch; reading it in any other process throws
         * UninitializedPropertyAccessException.
         */
        lateinit var component: Global
        /**
         * Assigned at the start of onCreate in every process.
         */
        lateinit var resources: Resources
    }
}
