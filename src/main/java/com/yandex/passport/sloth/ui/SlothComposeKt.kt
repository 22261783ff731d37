/*
 * Hosts a web-based sign-in flow in Compose and draws a native progress and error page on top of
 * its state. SlothRoute builds the dependency component, view model, UI controller and wish
 * sender, then passes them into SlothWebContent as callbacks. The view model emits WebView
 * commands into a shared flow, and SlothWebContent collects that flow and runs each command
 * against its single WebView. WebView client events flow back through the lambdas to the view
 * model, controller or wish sender. While the view model's state carries an errorState, SlothRoute
 * also renders SlothScreen, whose button either forwards a UI event or closes the web view.
 */
@file:JvmName("SlothComposeKt")

package com.yandex.passport.sloth.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.R
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.ui.progress.CustomBackgroundProgressConfig as DrawableBackground
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.error.SlothErrorType as ZeroPageButtonMode
import com.yandex.passport.sloth.ui.error.CompletableMapper as SlothUiEvent
import com.yandex.passport.sloth.ui.WebViewCommand as SlothWebViewCommand
import com.yandex.passport.sloth.ui.error.ZeroPageState
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import progress.ProgressIndicator
import util.slothWebViewPadding
import util.toUserAgentToken

/**
 * Single top-level instance, created when this file's class is first loaded.
 */
val slothUiDefaults = SlothUiDefaults()

/**
 * Shows a centered column whose progress indicator, error image, error text and button each depend
 * on their own state field, so any combination can appear at once.
 */
@Composable
fun SlothScreen(
    state: ZeroPageState,
    stringRepository: SlothStringRepository,
    progressProperties: ProgressProperties,
    closeWebView: () -> Unit,
    onUiEvent: (SlothUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null mode and NONE both give no button; CANCEL uses the platform's cancel string, while
    // CLOSE looks up its resource id through the string repository.
    val buttonText = when (state.buttonMode) {
        null, ZeroPageButtonMode.NONE -> null
        ZeroPageButtonMode.CANCEL -> android.R.string.cancel
        ZeroPageButtonMode.CLOSE -> stringRepository.getStringResId(SlothStringKey.CLOSE)
    }

    val background = progressProperties.background
    // Only a DrawableBackground supplies an image resource; any other background falls back to the
    // theme's background colour, and Crop scales the painter to fill the column.
    val backgroundPainter = if (background is DrawableBackground) {
        painterResource(id = background.backgroundResId)
    } else {
        ColorPainter(MaterialTheme.colors.background)
    }

    Column(
        modifier = modifier.fillMaxSize().paint(backgroundPainter, contentScale = ContentScale.Crop),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        if (state.isShowProgress) {
            ProgressIndicator(progressProperties = progressProperties)
        }

        if (state.isShowErrorImage) {
            Image(
                painter = painterResource(id = R.drawable.passport_sloth_ic_error),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
            )
        }

        // errorText is a key that the repository maps to a resource id, not literal text.
        state.errorText?.let { errorText ->
            Text(
                text = stringResource(id = stringRepository.getStringResId(errorText)),
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
        }

        // it is the resource id chosen above, so the button appears only when a mode with text was
        // selected.
        buttonText?.let {
            // A state that carries a uiEvent sends that event to the view model instead of closing
            // the web view.
            Button(
                onClick = {
                    val event = state.uiEvent
                    if (event != null) onUiEvent(event) else closeWebView()
                },
                modifier = modifier.padding(top = 14.dp),
            ) {
                Text(text = stringResource(it))
            }
        }
    }
}

/**
 * Connects the dependencies, view model, controller and web content, and shows the zero page
 * whenever the collected state has an errorState.
 */
@Composable
fun SlothRoute(
    slothComposeDependencies: SlothDependencies,
    key: String = SlothViewModel::class.qualifiedName ?: "",
) {
    // Both remembers are keyed on the dependencies object, so passing a different instance
    // rebuilds the component and the factory.
    val component = remember(slothComposeDependencies) {
        SlothUiComponent(SlothUiModule(), slothComposeDependencies)
    }
    val viewModelFactory = remember(slothComposeDependencies) {
        val slothUiInteractor = slothComposeDependencies.slothUiInteractor
        val slothUrlProvider = slothComposeDependencies.slothUrlProvider
        val slothComposeUIReporter = slothComposeDependencies.slothComposeUIReporter
        // The factory is used only when the view model store has no SlothViewModel under this key
        // yet; each new one starts from a fresh SlothScreenState.
        SlothViewModelFactory {
            SlothViewModel({ SlothScreenState() }, slothUiInteractor, slothComposeUIReporter, slothUrlProvider)
        }
    }
    // The key defaults to the class's qualified name, or to an empty string when it has none;
    // different keys give separate view model instances.
    val vm = viewModel<SlothViewModel>(key = key, factory = viewModelFactory)
    val context = LocalContext.current
    val slothComposeUIReporter = component.dependencies.slothComposeUIReporter
    val dependencies = component.dependencies
    val uiController = remember(context, slothComposeUIReporter) {
        SlothUiController(
            context,
            dependencies.slothComposeUIReporter,
            dependencies.stringRepository,
            dependencies.slothDebugInformationDelegate,
        )
    }
    val state = vm.uiState.collectAsState()
    val wishSender = SlothWishSender(dependencies.slothWishConsumer, dependencies.slothComposeUIReporter)
    // Results of activities launched from the command stream go back to the controller together
    // with the view model.
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        uiController.onActivityResult(result, vm)
    }
    // Default MutableSharedFlow has no replay, so commands emitted before SlothWebContent starts
    // collecting are not delivered to it.
    val webViewControlFlow = remember { MutableSharedFlow<SlothWebViewCommand>() }

    // Unit keys start each effect once when this composable enters composition and cancel it when
    // it leaves.
    LaunchedEffect(Unit) {
        vm.collectCommands(webViewControlFlow, uiController, wishSender, activityLauncher)
    }
    LaunchedEffect(Unit) {
        uiController.observeDebugInformation()
    }
    val slothNetworkStatus = dependencies.slothNetworkStatus
    // Restarts observation if the dependencies expose a different network status object.
    LaunchedEffect(slothNetworkStatus) {
        vm.observeNetworkStatus(component.dependencies.slothNetworkStatus)
    }

    // Each lambda routes a WebView client event to the view model, the controller or the wish
    // sender.
    SlothWebContent(
        component = component,
        webViewControlFlow = webViewControlFlow,
        applicationDetailsProvider = dependencies.applicationDetailsProvider,
        openExternalBrowser = { uiController.openExternalBrowser(it) },
        closeSloth = { wishSender.close() },
        showFatalErrorDialog = { uiController.showFatalErrorDialog(it, wishSender) },
        showProgress = { vm.showProgress() },
        closeWithResultFinishLogin = { wishSender.finishLogin() },
        redirect = { vm.redirect() },
        showWebView = { vm.showWebView() },
        onWebViewError = { vm.onWebViewError(it) },
        processJsRequest = { vm.processJsRequest(it) },
    )

    // Composed only while the state holds an errorState; it is emitted after the web content.
    state.value.errorState?.let {
        SlothScreen(
            state = it,
            stringRepository = dependencies.stringRepository,
            progressProperties = dependencies.progressProperties,
            closeWebView = { vm.onZeroPageClose(); wishSender.closeWebView() },
            onUiEvent = { event -> vm.onUiEvent(event) }
        )
    }
}

/**
 * Creates one configured WebView per context, restores its saved history, wires back navigation
 * and lifecycle pause/resume, and runs incoming commands on it.
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
@Composable
fun SlothWebContent(
    component: SlothUiComponent,
    webViewControlFlow: MutableSharedFlow<SlothWebViewCommand>,
    applicationDetailsProvider: ApplicationDetailsProvider,
    openExternalBrowser: (Uri) -> Unit,
    closeSloth: () -> Unit,
    showFatalErrorDialog: (String) -> Unit,
    showProgress: () -> Unit,
    closeWithResultFinishLogin: () -> Unit,
    redirect: () -> Unit,
    showWebView: () -> Unit,
    onWebViewError: (Throwable?) -> Unit,
    processJsRequest: (Request) -> Unit,
    screenshotMode: Boolean = true,
) {
    val context = LocalContext.current
    // The Bundle outlives recreation through rememberSaveable; saveState fills it on dispose and
    // it is read when the WebView is built.
    val state: Bundle = rememberSaveable { Bundle() }
    // Mirrors the WebView's history so that BackHandler is enabled only while there is a page to
    // go back to.
    val canGoBack = remember { mutableStateOf(false) }

    // Keyed on context: a new context yields a new WebView, and the effect below destroys the old
    // one.
    val webView = remember(context) {
        WebView(context).apply {
            val dependencies = component.dependencies
            // The last callback keeps canGoBack in step with navigation the client observes.
            webViewClient = SlothWebViewClient(
                dependencies.slothVariant,
                dependencies.slothComposeUIReporter,
                dependencies.webViewSslErrorHandler,
                { encodedType -> dependencies.slothUiInteractor.obtainChallengeFromUrl(encodedType) },
                { dependencies.slothUiInteractor.closeAuthSdkWithError(it) },
                openExternalBrowser,
                closeSloth,
                showFatalErrorDialog,
                showProgress,
                closeWithResultFinishLogin,
                redirect,
                showWebView,
                onWebViewError,
                { canGoBack.value = it },
            )
            webChromeClient = SlothWebChromeClient()

            // Both tokens are appended to the default user agent, so the page sees the stock
            // string plus the SDK token and an application token built from package name and
            // version.
            val sdkUserAgent = toUserAgentToken("PassportSDK/7.53.1.753014994")
            val appUserAgent = toUserAgentToken(
                applicationDetailsProvider.applicationPackageName + "/" + applicationDetailsProvider.applicationVersion
            )
            with(settings) {
                // JavaScript and DOM storage are enabled for the page, while file and content URI
                // access are turned off.
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                domStorageEnabled = true
                userAgentString = "$userAgentString $sdkUserAgent $appUserAgent"
            }
            clipToOutline = true

            // Page scripts reach native code through this object under the name nativeAMAndroid;
            // each request is passed to processJsRequest.
            addJavascriptInterface(SlothJsInterface(processJsRequest), "nativeAMAndroid")
            // An empty Bundle means a first start, so history is restored only after a previous
            // saveState.
            if (!state.isEmpty) {
                restoreState(state)
            }
            // After a restore the WebView may already have back history, so the flag is synced
            // immediately.
            canGoBack.value = canGoBack()

            // Third-party cookies are accepted for this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    }

    // While disabled, the back press goes to other handlers instead of the page history.
    BackHandler(enabled = canGoBack.value) {
        webView.goBack()
    }

    LaunchedEffect(webViewControlFlow, webView) {
        // Commands run against the current WebView; collection restarts when a different flow or
        // WebView is passed.
        webViewControlFlow.collect { command -> command.execute(webView, component) }
    }

    // The factory returns the remembered instance, so recomposition never creates a second
    // WebView.
    AndroidView(
        factory = { webView },
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background, RectangleShape)
            .slothWebViewPadding(),
    )

    // Releases the WebView when the context changes or this composable leaves composition.
    DisposableEffect(context) {
        onDispose { webView.destroy() }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards ON_RESUME and ON_PAUSE to the WebView and ignores every other lifecycle event.
    DisposableEffect(lifecycleOwner, webView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the owner or WebView changes, as well as when this composable leaves
        // composition.
        onDispose {
            // Keeps the page state for restoring after recreation.
            webView.saveState(state)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
