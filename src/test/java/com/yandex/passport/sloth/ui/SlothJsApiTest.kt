/*
 * Drives the web sign-in bridge through Robolectric WebViews. SlothJsApi is added to a WebView as
 * a JavaScript interface; pageSends calls it as the page script would, idles the main looper, and
 * returns the last evaluated script, which carries the answer. A shared CommandHandler built by
 * commandContext performs the library's commands and emits on one EventSender, whose flow is
 * collected into events. Other tests bridge extra WebViews to handlers that also have a user menu
 * router, a web card router or a host performer router, and check which commands each one answers
 * and with which error codes. Separate tests cover the session's initial page load, opening
 * external urls, the web view client's page callbacks and the status JSON.
 */
package com.yandex.passport.sloth.ui

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import kotlinx.coroutines.flow.FlowCollector
import android.accounts.AccountManager
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordPerformer
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSize
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizePerformer as WebCardPopupSizePerformer
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandRouter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.GetAccountByUidUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.usecase.ui.UiUseCase
import android.net.Uri
import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.internal.core.accounts.CallDispatcher
import sslhandling.SslErrorHandler
import com.yandex.passport.common.core.AuthorizationContext
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.sloth.SlothContext
import com.yandex.passport.internal.sloth.credentialmanager.StubCredentialManager
import com.yandex.passport.internal.sloth.performers.CredentialPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.MagicLinkParamsPerformer
import com.yandex.passport.internal.sloth.performers.OtpPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.RequestPerformer
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer
import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer
import com.yandex.passport.internal.sloth.performers.WebAuthNAuthPerformer
import com.yandex.passport.internal.sloth.performers.WebAuthNRegisterPerformer
import com.yandex.passport.internal.sloth.performers.XTokenClientIdPerformer
import com.yandex.passport.internal.smsretriever.SmsRetrieverHandler
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import io.appmetrica.analytics.AppMetricaYandex
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.UrlChecker
import com.yandex.passport.internal.sloth.performers.usermenu.CommandItem
import com.yandex.passport.internal.sloth.performers.usermenu.FinishItem
import com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuItem
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenViewModel
import com.yandex.passport.sloth.ErrorUrlHandler
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.FinishProcessor
import com.yandex.passport.sloth.ReadyState
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothScope
import com.yandex.passport.sloth.command.CommandContext
import com.yandex.passport.sloth.command.CommandFactory
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.performers.CancelOwner
import com.yandex.passport.sloth.command.performers.ClickDataPerformer
import com.yandex.passport.sloth.command.performers.ConfirmOwner
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthPerformer
import com.yandex.passport.sloth.command.performers.DeviceUnbindedPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlPerformer
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.ItemEventPerformer
import com.yandex.passport.sloth.command.performers.NoOpPerformer
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer
import com.yandex.passport.sloth.command.performers.PerformVibrationPerformer
import com.yandex.passport.sloth.command.performers.ReadyPerformer
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintPerformer
import com.yandex.passport.sloth.command.performers.SendMetricsPerformer
import com.yandex.passport.sloth.command.performers.SetPopupSizePerformer
import com.yandex.passport.sloth.command.performers.SlothStatePerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.ThirdEventPerformer
import com.yandex.passport.sloth.data.ActionType
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.WebViewSettings
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.ResourceUrlMappings
import com.yandex.passport.sloth.url.UrlNavigator
import com.yandex.passport.sloth.url.UrlSecurityChecks
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.passport.SignInServer

/**
 * The web sign-in: its session opens its initial page in the web view; the page's commands (JSON
 * messages) are parsed, performed and answered to the page.
 */
@RunWith(RobolectricTestRunner::class)
class SlothJsApiTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined starts a launched coroutine at once on the caller's thread, so each collector is
     * subscribed before the first command is sent.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val eventSender = EventSender()
    /**
     * Every event from eventSender lands here; tests compare it to an exact list, so a stray event
     * fails them.
     */
    private val events = mutableListOf<Any>()
    private val webView = WebView(context)
    /**
     * Assigned in init, after the command context above has been built.
     */
    private lateinit var handler: CommandHandler
    /**
     * One performer is passed both on its own and into ConfirmOwner, so a state stored by one
     * command can be read back by another.
     */
    private val ebs = GetEbsAgeConfirmStatePerformer(eventSender)
    /**
     * The default context gets a configuration with no performers; hostView builds one that has
     * them.
     */
    private val commands = commandContext(SlothPerformConfiguration(emptyList<Any>()))

    /**
     * The arguments are positional, so their order must follow CommandContext's parameters
     * performer by performer.
     */
    private fun commandContext(configuration: SlothPerformConfiguration) = CommandContext(
            SlothParams(object : SlothDataBase(ActionType.Default) {}, Environment.PRODUCTION, PropertyValue()),
            configuration,
            NoOpPerformer(), ThirdEventPerformer(eventSender), ReadyPerformer(eventSender),
            SendMetricsPerformer(eventSender), SlothStatePerformer(eventSender),
            SocialAuthPerformer(eventSender) {}, ItemEventPerformer(eventSender), CancelOwner(eventSender),
            RequestPhoneNumberHintPerformer(), DataEventPerformer(eventSender), FinishWithUrlPerformer(eventSender),
            DeletedAccountAuthPerformer(eventSender), OpenExternalUrlPerformer(eventSender),
            DeviceUnbindedPerformer(eventSender), PerformVibrationPerformer(context),
            ebs, ConfirmOwner(eventSender, ebs), SetPopupSizePerformer(eventSender),
            ClickDataPerformer(eventSender)
        )

    /**
     * The collector is launched before any command is sent, and the handler is made from commands
     * before the web view is bridged.
     */
    init {
        scope.launch { eventSender.flow.collect { events += it } }
        handler = CommandHandler(commands, null)
        bridge(webView, handler)
    }

    /**
     * SlothJsApi parses incoming JSON with CommandFactory and hands the commands to handler on
     * scope; its jsInterface is registered under SlothJsApi.NAME, the global name the page script
     * uses.
     */
    private fun bridge(webView: WebView, handler: CommandHandler) {
        val api = SlothJsApi(webView, CommandFactory(), handler, scope)
        webView.addJavascriptInterface(api.jsInterface, SlothJsApi.NAME)
    }

    @After
    fun tearDown() = scope.cancel()

    /** Sends [json] as the page's script does and returns the script the library answers with. */
    private fun pageSends(json: String, webView: WebView = this.webView): String? {
        (shadowOf(webView).getJavascriptInterface(SlothJsApi.NAME) as SlothJsApi.WebAmJsInterface).request(json)
        // Idles the main looper so that work posted to it, including the answer's script, runs
        // before the answer is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest script is kept, so each send must read its own answer before the next
        // one.
        return shadowOf(webView).lastEvaluatedJavascript
    }

    /** A login session on [baseUrl]'s backend, on this test's command handler and event sender. */
    private fun session(baseUrl: String, urls: JsDependencies): SlothController {
        // Login action params; the first test expects the initial url to be /am?mode=login.
        val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
        // Only PRODUCTION maps to baseUrl.
        val baseUrls = BaseUrlProvider(UrlDispatcher(mapOf(Environment.PRODUCTION to baseUrl)))
        // This reporter ignores every report given to it.
        val reporter = Reporter { }
        val sessionScope = SlothScope(CoroutineDispatchers(), reporter)
        // The navigator gets the same params, url provider and reporter, plus an error url handler
        // on this test's eventSender and the session's scope.
        val navigator = UrlNavigator(
            params, baseUrls, UrlSecurityChecks(com.bumptech.glide.c_2(0), object : UrlChecker {}),
            object : FinishProcessor {}, ErrorUrlHandler(reporter, eventSender, sessionScope), reporter
        )
        // The session shares the class's handler and eventSender, so its commands and events go to
        // the same handler and events list.
        return SlothController(
            params, handler, eventSender, navigator, sessionScope,
            InitialUrlProvider(Environment.PRODUCTION, baseUrls, urls), object : UiEventProcessor {},
            ResourceUrlMappings(params), reporter
        )
    }

    @Test
    fun sessionOpensItsInitialPageOnTheBackend() = SignInServer().use { server ->
        val urls = object : JsDependencies {
            // authorizationUrl always fails here; the url expected below is the plain backend
            // page.
            override suspend fun authorizationUrl(uid: Uid?, locale: Locale, slothUrl: String, authorizationContext: AuthorizationContext?) =
                Result.failure<String>(IllegalStateException("no account"))
        }
        val session = session(server.url, urls)
        // The only header, X-Test, is what the load assertion checks for.
        val settings = object : WebViewSettings { override val headers = mapOf("X-Test" to "1") }
        // A dynamic proxy implements SlothDependencies: getSlothWebViewSettings returns the
        // settings above, and every other call returns null.
        val dependencies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SlothDependencies::class.java)) { _, method, _ ->
            settings.takeIf { method.name == "getSlothWebViewSettings" }
        } as SlothDependencies

        // The view model reads the session's state holder and the same JsDependencies.
        val screen = SlothViewModel({ SlothScreenState() }, session.stateHolder, object : SlothUiMarker {}, urls)
        // The web view commands the screen emits are applied to this test's webView.
        val commands = WebViewCommandHandler(webView, SlothUiComponent(SlothUiModule(), dependencies))
        // Each command the screen emits is handled on the webView; Unconfined starts collecting at
        // once.
        scope.launch { screen.collectCommands { commands.handle(it) } }

        // The view model is only constructed; the load assertions rely on what constructing it
        // sets off.
        SlothScreenViewModel(session)
        // Runs the posted work so the load reaches the WebView shadow.
        shadowOf(Looper.getMainLooper()).idle()

        // The url is the server's url plus /am?mode=login, and the headers are exactly those the
        // proxy's settings gave.
        assertEquals("${server.url}/am?mode=login", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("X-Test" to "1"), shadowOf(webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun linkThePageOpensOutsideGoesToTheBrowserSignedIn() {
        val urls = object : JsDependencies {
            override suspend fun authorizationUrl(uid: Uid?, locale: Locale, slothUrl: String, authorizationContext: AuthorizationContext?) =
                Result.success("https://passport.test/auth?retpath=$slothUrl")
        }
        val screen = SlothViewModel({ SlothScreenState() }, session("https://passport.test", urls).stateHolder, object : SlothUiMarker {}, urls)
        val ui = SlothUiController(context, object : SlothUiMarker {}, object : SlothStringRepository {
            override fun getStringResId(string: SlothStringKey) = 0
        }, object : SlothDebugInformationDelegate {})
        // The launcher ignores every launch; the opened activity below is read from the
        // application context's shadow.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) = Unit
            override fun unregister() = Unit
            override val contract: ActivityResultContract<Intent, *> get() = ActivityResultContracts.StartActivityForResult()
        }
        // The wish sender drops every wish.
        val wishes = SlothWishSender({ }, object : SlothUiMarker {})
        // Screen commands go to the UI controller with this wish sender and launcher; the first
        // collector is a no-op.
        scope.launch { screen.collectCommands(FlowCollector { }, ui, wishes, launcher) }

        // isAuthUrlRequired is true, so the opened url is the authorization url and not help.test
        // itself; the page still gets status ok.
        assertEquals(
            """window.nativeAMResponse("x", {"status":"ok"}, null)""",
            pageSends("""{"requestId":"x","message":"openExternalUrl","data":{"url":"https://help.test/a","isAuthUrlRequired":true,"isWebViewClosed":false}}""")
        )
        // Reads the next activity started on the application context.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://passport.test/auth?retpath=https://help.test/a", opened.dataString)
    }

    @Test
    fun aSchemeNoAppOpensLeavesThePage() {
        val ui = SlothUiController(context, object : SlothUiMarker {}, object : SlothStringRepository {
            override fun getStringResId(string: SlothStringKey) = 0
        }, object : SlothDebugInformationDelegate {})
        // Makes startActivity throw for an intent that nothing resolves, so the test passes only
        // if openExternalBrowser handles that case and starts nothing.
        shadowOf(context).checkActivities(true)

        // No app handles this scheme.
        ui.openExternalBrowser(Uri.parse("nosuchapp://open"))

        // No activity was recorded as started.
        assertEquals(null, shadowOf(context).nextStartedActivity)
    }

    @Test
    fun aFailedPageKeepsItsErrorWhenTheWebViewReportsItFinished() {
        val shown = mutableListOf<String>()
        // The lambdas are positional; only three of them record calls, as "progress", "page" and
        // "error", and the rest ignore theirs.
        val client = SlothWebViewClient(
            object : SlothDataBase(ActionType.Login) {}, object : SlothUiMarker {},
            object : SslErrorHandler { override fun onSslError(error: SslError, currentDispatcher: CallDispatcher?) = false },
            {}, {}, {}, {}, {}, { shown += "progress" }, {}, {}, { shown += "page" }, { shown += "error" }, {},
        )
        // A main-frame GET with no redirect or gesture, for the same url the page loads.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://passport.test/am")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A host lookup failure, so the error counts as a failed main page.
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }

        // The callbacks come in the order a WebView reports a failed load: started, then error,
        // then finished.
        client.onPageStarted(webView, "https://passport.test/am", null)
        client.onReceivedError(webView, request, error)
        client.onPageFinished(webView, "https://passport.test/am")

        // There is no "page": finishing after an error does not show the page, and progress is
        // shown once, at the start.
        assertEquals(listOf("progress", "error"), shown)
    }

    @Test
    fun readyCommandIsPerformedAndAnswered() {
        // The extra field is ignored; the answer carries only status ok.
        val answer = pageSends("""{"requestId":"r1","message":"ready","data":{"status":"ok","extra":1}}""")

        // The answer has the form window.nativeAMResponse(requestId, result JSON, error code),
        // with null in place of whichever part is missing.
        assertEquals("""window.nativeAMResponse("r1", {"status":"ok"}, null)""", answer)
        // One ReadyState(true) event means ready was performed exactly once.
        assertEquals(listOf(ReadyState(true)), events)
    }

    @Test
    fun stateSetByOneCommandIsAnsweredByAnother() {
        // The set command's answer is not read; only its effect on the shared ebs performer
        // matters.
        pageSends("""{"requestId":"s","message":"setEbsAgeConfirmState","data":{"state":"confirmed"}}""")
        val answer = pageSends("""{"requestId":"g","message":"getEbsAgeConfirmState"}""")

        // get answers with the state the earlier set stored.
        assertEquals("""window.nativeAMResponse("g", {"state":"confirmed"}, null)""", answer)
    }

    @Test
    fun failuresAreAnsweredWithTheirErrorCode() {
        // An unknown message name is answered with invalid_message.
        assertEquals(
            """window.nativeAMResponse("u", null, "invalid_message")""",
            pageSends("""{"requestId":"u","message":"noSuchCommand"}""")
        )
        // ready with no data is answered with bad_types.
        assertEquals(
            """window.nativeAMResponse("n", null, "bad_types")""",
            pageSends("""{"requestId":"n","message":"ready"}""")
        )
        // No phone hint is available under Robolectric, so the page gets phone_hint_not_available.
        assertEquals(
            """window.nativeAMResponse("h", null, "phone_hint_not_available")""",
            pageSends("""{"requestId":"h","message":"requestPhoneNumberHint","data":{}}""")
        )
        // No failed command emits an event.
        assertEquals(emptyList<Any>(), events)
    }

    @Test
    fun anUnavailableStatusIsNotAnsweredAsOk() {
        // Each status serializes to a single field; UNAVAILABLE gets its own value rather than ok.
        assertEquals("""{"status":"ok"}""", StatusResult.OK.toJson())
        assertEquals("""{"status":"unavailable"}""", StatusResult.UNAVAILABLE.toJson())
    }

    @Test
    fun userMenuCommandsArePerformedByItsRouter() {
        // Menu items are emitted on this sender and collected below.
        val menu = UserMenuEventSender()
        val items = mutableListOf<UserMenuItem>()
        // The collector records each item; for a CommandItem it calls back with the command only
        // when that is "logout", and with null otherwise.
        scope.launch {
            menu.flow.collect { item ->
                items += item
                // The menu's screen answers a clicked item with the command to run.
                if (item is CommandItem) item.callback(item.command.takeIf { it == "logout" })
            }
        }
        val menuView = WebView(context)
        // A separate WebView is bridged to a handler that has the menu router, while the default
        // webView keeps the plain handler.
        bridge(menuView, CommandHandler(commands, UserMenuCommandRouter(UserMenuEventPerformer(menu), ItemClickCommandPerformer(menu))))

        // "logout" comes back as the command to run.
        assertEquals(
            """window.nativeAMResponse("c", {"command":"logout"}, null)""",
            pageSends("""{"requestId":"c","message":"menuItemClick","data":{"command":"logout"}}""", menuView)
        )
        // For any other command the callback gets null and the answer is an empty object.
        assertEquals(
            """window.nativeAMResponse("e", {}, null)""",
            pageSends("""{"requestId":"e","message":"menuItemClick","data":{"command":"other"}}""", menuView)
        )
        // finishWithItem is answered with status ok.
        assertEquals(
            """window.nativeAMResponse("f", {"status":"ok"}, null)""",
            pageSends("""{"requestId":"f","message":"finishWithItem","data":{"item":"devices","params":null}}""", menuView)
        )
        // The last item is a FinishItem with the same item and params the page sent.
        assertEquals(FinishItem("devices", null), items.last())
        // The plain session has no menu: the same command is unknown there.
        assertEquals(
            """window.nativeAMResponse("x", null, "invalid_message")""",
            pageSends("""{"requestId":"x","message":"finishWithItem","data":{"item":"devices","params":null}}""")
        )
    }

    /** A page bridged to a command handler whose perform configuration is the host's performer router. */
    private fun hostView(): WebView {
        // Host credentials are keyed by the api Environment; "host-client-id" is what
        // getXTokenClientId answers.
        val properties = PassportProperties2(
            mapOf(com.yandex.passport.api.Environment.PRODUCTION to ClientCredentials("host-client-id", "host-client-secret")), null
        )
        // One credential manager is shared by the credential and save-login performers.
        val credentials = StubCredentialManager()
        // The performers are positional, so their order must follow SlothPerformerRouter's
        // parameters.
        val router = SlothPerformerRouter(
            CustomEulaStringsPerformer(SlothContext(context, properties)), OtpPerformer(), PhoneRegionCodePerformer(context),
            SmsCodePerformer(
                context, SmsRetrieverHandler(context, PreferenceStorage(context)),
                AnalyticsTrackerWrapper(AppMetricaYandex.getReporter(context, "test")), CoroutineScopesImpl(CoroutineDispatchers())
            ),
            SignatureHashPerformer(context), XTokenClientIdPerformer(properties), CredentialPerformer(credentials, context),
            MagicLinkParamsPerformer(properties, AnalyticsHelper(context)), SavedExperimentsPerformer(SavedExperimentsProvider()),
            SaveLoginCredentialsPerformer(credentials), WebAuthNAuthPerformer(), WebAuthNRegisterPerformer(), RequestPerformer(context)
        )
        val hostView = WebView(context)
        // The factory turns the router into a perform configuration for the command context, and
        // no command router is given.
        bridge(hostView, CommandHandler(commandContext(SlothDependenciesFactory(router).createDependencies()), null))
        return hostView
    }

    @Test
    fun hostCommandsArePerformedByThePerformerRouterOfThePerformConfiguration() {
        // Each call builds a fresh host view with its own router.
        val hostView = hostView()
        // The host's client id goes to the page as the host gave it.
        assertEquals(
            """window.nativeAMResponse("t", {"x_token_client_id":"host-client-id"}, null)""",
            pageSends("""{"requestId":"t","message":"getXTokenClientId","data":{"login":"user"}}""", hostView)
        )
        // WebAuthN is reported as unavailable.
        assertEquals(
            """window.nativeAMResponse("w", {"isAvailable":false}, null)""",
            pageSends("""{"requestId":"w","message":"isWebAuthNAvailable"}""", hostView)
        )
        // No saved credential and no one-time-password secret: the page is told there are none.
        assertEquals(
            """window.nativeAMResponse("l", null, "no_secrets")""",
            pageSends("""{"requestId":"l","message":"requestLoginCredentials","data":{}}""", hostView)
        )
        // getOtp with no stored secret is answered with no_secrets.
        assertEquals(
            """window.nativeAMResponse("o", null, "no_secrets")""",
            pageSends("""{"requestId":"o","message":"getOtp"}""", hostView)
        )
    }

    @Test
    fun smsCodeIsAnsweredWhenTheSignInSmsArrives() {
        // A fresh host view, so no earlier request is pending on it.
        val hostView = hostView()
        // The action the SMS performer listens for; the intent has no extras, and the code
        // asserted below comes from PreferenceStorage.
        val sms = Intent("com.yandex.passport.internal.SMS_CODE_RECEIVED")
        // The code is stored before the request, so it is there when the broadcast arrives.
        PreferenceStorage(context).smsCode = "123456"
        // The immediate result is ignored; the answer is read only after the broadcast.
        pageSends("""{"requestId":"s","message":"getSms"}""", hostView)
        LocalBroadcastManager.getInstance(context).sendBroadcast(sms)
        // Runs the delivered broadcast and the answer it posts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""window.nativeAMResponse("s", {"value":"123456"}, null)""", shadowOf(hostView).lastEvaluatedJavascript)
        // An SMS with no code stored: the page is told so.
        PreferenceStorage(context).smsCode = null
        // A new request, this time with no code stored.
        pageSends("""{"requestId":"n","message":"getSms"}""", hostView)
        LocalBroadcastManager.getInstance(context).sendBroadcast(sms)
        shadowOf(Looper.getMainLooper()).idle()
        // With no stored code, the page gets no_code_in_sms for its new request id.
        assertEquals("""window.nativeAMResponse("n", null, "no_code_in_sms")""", shadowOf(hostView).lastEvaluatedJavascript)
    }

    @Test
    fun webCardCommandsArePerformedByItsRouterBeforeTheLibrarysStubs() {
        val flags = FlagRepository()
        // Every report is dropped; the database and account provider below follow the same setup
        // as in the other account tests.
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        })
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
        // Accounts are read through the AccountManager helper, the database and the mapper.
        val accounts = SynchronizedAccountProvider(
            ImmediateAccountsRetriever(AndroidAccountManagerHelper(AccountManager.get(context)), DelayedAccountProvider(database, mapper), database, mapper),
            BootstrapHelper(database)
        )
        // The card client's emitted items are collected into items.
        val card = WebCardClient()
        val items = mutableListOf<WebCardItem>()
        scope.launch { card.flow.collect { items += it } }
        // The change-password use case looks accounts up by uid from this provider.
        val changePassword = UiUseCase(CoroutineDispatchers(), GetAccountByUidUseCase(CoroutineDispatchers(), accounts))
        val properties = PassportProperties2(emptyMap(), null)
        // The router holds the web card's own SetPopupSize performer, imported under another name
        // so it doesn't clash with the library's class.
        val router = WebCardCommandRouter(
            BeginChangePasswordPerformer(card, changePassword), WebCardPopupSizePerformer(card, flags), PhoneRegionCodePerformer(context),
            SavedExperimentsPerformer(SavedExperimentsProvider()), CustomEulaStringsPerformer(SlothContext(context, properties)),
            CredentialPerformer(StubCredentialManager(), context), RequestPerformer(context)
        )
        val cardView = WebView(context)
        // This handler has both the library context and the card router; the test expects the
        // router to answer setPopupSize.
        bridge(cardView, CommandHandler(commands, router))

        // A fullscreen request with corner radius 8 and the other sizes null is answered with
        // status ok.
        assertEquals(
            """window.nativeAMResponse("p", {"status":"ok"}, null)""",
            pageSends("""{"requestId":"p","message":"setPopupSize","data":{"mode":"fullscreen","cornerRadius":8,"horizontalMargins":null,"verticalMargins":null,"height":null}}""", cardView)
        )
        // The card sizes itself; the animation waits for its flag.
        assertEquals(listOf(SetPopupSize("fullscreen", 8f, null, null, null, false)), items)
        // No event went to eventSender, so the library's own popup size performer was not used.
        assertEquals(emptyList<Any>(), events)
    }
}
