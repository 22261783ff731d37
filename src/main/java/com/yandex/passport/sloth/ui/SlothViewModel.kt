package com.yandex.passport.sloth.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constraints.DispatchTask
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.sloth.OpenExternalUrl
import com.yandex.passport.sloth.ReadyState
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.command.CommandFactory
import com.yandex.passport.sloth.data.UidProvider
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import com.yandex.passport.sloth.ui.dependencies.SlothInitialParams
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.ui.error.CompletableMapper
import com.yandex.passport.sloth.ui.error.SendUiEvent
import com.yandex.passport.sloth.ui.error.SlothErrorType
import com.yandex.passport.sloth.ui.error.ZeroPageState
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import com.yandex.passport.sloth.ui.webview.WebViewProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sslhandling.SslErrorHandler
import java.util.Locale

/**
 * The sign-in web screen's view model: the screen's state ([uiState], first made by [initialState]),
 * what it hands its page ([effects]), and its session's commands for the web view ([collectCommands]),
 * taken from the session's side of the screen ([interactor]). The Compose screen (`SlothRoute`) also
 * hands it the web view's progress and errors, which show or hide the zero page, and the page's
 * messages ([processJsRequest]), answered by the session's command handler through the web view.
 */
class SlothViewModel(
    initialState: () -> SlothScreenState,
    private val interactor: SlothUiInteractor,
    private val reporter: SlothUiMarker,
    private val urlProvider: JsDependencies,
) : ViewModel() {

    /**
     * The view-based screen's form (`push/ProviderFactory` kind 2): progress first, on the session's
     * UI side [uiState] with the page's reporter [pageView] and the host's urls; the other parts are
     * the view-based screen's own and not read here.
     */
    internal constructor(
        activity: Activity,
        uiState: SlothUiState,
        reducer: PageStateReducer,
        stringRepository: SlothStringRepository,
        pageView: SlothPageView,
        debugInformationDelegate: SlothDebugInformationDelegate,
        webViewProvider: WebViewProvider,
        lambda: com.bumptech.glide.a_2,
        eventSender: SlothUiEventSender,
        networkStatus: SlothNetworkStatus,
        applicationDetails: ApplicationDetailsProvider,
        initialParams: SlothInitialParams,
        sslErrorHandler: SslErrorHandler,
        jsDependencies: JsDependencies,
    ) : this({ SlothScreenState(ZeroPageState.INITIAL) }, uiState, pageView, jsDependencies)

    /**
     * The screen host's wish consumer (R8's `q`; `app.dispatch.ImmediateAccountsRetriever` 17 hands it
     * a cancel). The built forms are given none (their wishes go through the screen's host), so the
     * cancel reaches no one until one is set: a guess.
     */
    var q: SlothWishConsumer? = null

    private val state = MutableStateFlow(initialState())

    val uiState: StateFlow<SlothScreenState> get() = state

    val effects = MutableSharedFlow<String?>()

    /** The answers to the page's messages, for the web view beside the session's commands. */
    private val answers = MutableSharedFlow<WebViewCommand>(extraBufferCapacity = 16)

    /**
     * Hands the session's commands for the web view (its initial url first) and the answers to its
     * page's messages to [webView] until cancelled.
     */
    suspend fun collectCommands(webView: FlowCollector<WebViewCommand>): Unit = coroutineScope {
        launch { answers.collect(webView) }
        (interactor as SlothInteractor).observeState().collect(webView)
    }

    /**
     * The Compose screen's form, once the web view collects [webView] (a shared flow without a
     * collector drops what it is given, the initial url too).
     * The session's page events go to [processEvent] with [uiController]; its wishes reach the
     * screen's host activity, so [wishSender] and [activityLauncher] take none here.
     */
    suspend fun collectCommands(
        webView: FlowCollector<WebViewCommand>,
        uiController: SlothUiController,
        wishSender: SlothWishSender,
        activityLauncher: ActivityResultLauncher<Intent>,
    ): Unit = coroutineScope {
        if (webView is MutableSharedFlow<*>) webView.subscriptionCount.first { it > 0 }
        launch {
            (interactor as SlothInteractor).controller.eventSender.events.filterIsInstance<SlothEvent>()
                .collect { processEvent(it, uiController) }
        }
        collectCommands(webView)
    }

    /**
     * An event of the session's page for its screen: a page that reports itself not ready shows the
     * zero page's error; a link the page asks to open outside goes to the browser, with the session's
     * account (where its data names one) signed in first where the page asks for it and the host gives
     * an authorization url for it ([urlProvider]), else as it is.
     */
    suspend fun processEvent(event: SlothEvent, uiController: SlothUiController) {
        when (event) {
            is ReadyState -> if (event.success) showWebView() else showError(SlothStringKey.ERROR_UNEXPECTED)
            is OpenExternalUrl -> {
                val url = if (event.isAuthUrlRequired) {
                    val uid = ((interactor as SlothInteractor).controller.params.data as? UidProvider)?.uid
                    urlProvider.authorizationUrl(uid, Locale.getDefault(), event.url, null).getOrNull() ?: event.url
                } else {
                    event.url
                }
                uiController.openExternalBrowser(Uri.parse(url))
            }
        }
    }

    /** The result of an activity started for the page ([SlothUiController.onActivityResult]) goes to the session. */
    suspend fun handleResult(result: ActivityResult) {
        (interactor as SlothInteractor).controller.eventSender.send(result)
    }

    /** No network shows the zero page's network error until the page loads again. */
    suspend fun observeNetworkStatus(status: SlothNetworkStatus) {
        (status as SlothActivityHandler).statusFlow.collect { online ->
            if (!online) showError(SlothStringKey.ERROR_CONNECTION_LOST)
        }
    }

    fun showProgress() {
        state.value = SlothScreenState(ZeroPageState.INITIAL)
    }

    /** A redirect loads another page: progress until it shows. */
    fun redirect() = showProgress()

    fun showWebView() {
        state.value = SlothScreenState(null)
    }

    fun onWebViewError(error: Throwable?) = showError(SlothStringKey.ERROR_UNEXPECTED)

    /**
     * The zero page's close after its error: the session is told that its sign-in failed, not through
     * the web view (`DispatchTask` 8 in the view model's scope; the screen's wish closes it).
     */
    fun onZeroPageClose() {
        DispatchTask(viewModelScope, 8, interactor).invoke()
    }

    /** The zero page's button: its event goes to the session. */
    fun onUiEvent(event: CompletableMapper) {
        val effect = (event as SendUiEvent).event
        viewModelScope.launch { (interactor as SlothInteractor).handleUiEvent(effect) }
    }

    /** A message of the page, performed by the session's command handler and answered to the page. */
    fun processJsRequest(request: Request) {
        val handler = (interactor as SlothInteractor).controller.commandInterpreter
        viewModelScope.launch { answers.emit(ExecJsCommand(SlothJsApi.answer(request.json, CommandFactory(), handler))) }
    }

    private fun showError(text: SlothStringKey) {
        state.value = SlothScreenState(ZeroPageState(false, text, SlothErrorType.CLOSE, null, true))
    }
}
