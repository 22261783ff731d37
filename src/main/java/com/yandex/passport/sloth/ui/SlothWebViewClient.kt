package com.yandex.passport.sloth.ui

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler as WebSslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.sloth.data.SlothDataBase
import sslhandling.SslErrorHandler

/**
 * The Compose screen's web view client (`SlothWebContent`): a page that starts loading shows the
 * progress, a loaded one the web view; the main frame's load errors go to [onWebViewError]; a url
 * of another scheme than http(s) opens outside ([openExternalBrowser]); a certificate error goes on
 * only where [sslErrorHandler] allows it, else the page fails. [onCanGoBack] follows the history.
 */
class SlothWebViewClient(
    private val variant: SlothDataBase,
    private val reporter: SlothUiMarker,
    private val sslErrorHandler: SslErrorHandler,
    private val obtainChallengeFromUrl: (String) -> Unit,
    private val closeAuthSdkWithError: (String) -> Unit,
    private val openExternalBrowser: (Uri) -> Unit,
    private val closeSloth: () -> Unit,
    private val showFatalErrorDialog: (String) -> Unit,
    private val showProgress: () -> Unit,
    private val closeWithResultFinishLogin: () -> Unit,
    private val redirect: () -> Unit,
    private val showWebView: () -> Unit,
    private val onWebViewError: (Throwable?) -> Unit,
    private val onCanGoBack: (Boolean) -> Unit,
) : WebViewClient() {

    private var mainFrameFailed = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") {
            if (request.isRedirect) redirect()
            return false
        }
        openExternalBrowser(uri)
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        mainFrameFailed = false
        showProgress()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        onCanGoBack(view.canGoBack())
        if (!mainFrameFailed) showWebView()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            mainFrameFailed = true
            onWebViewError(IllegalStateException("${error.errorCode} ${error.description}"))
        }
    }

    override fun onReceivedSslError(view: WebView, handler: WebSslErrorHandler, error: SslError) {
        if (sslErrorHandler.onSslError(error, null)) {
            handler.proceed()
        } else {
            handler.cancel()
            onWebViewError(IllegalStateException("ssl error ${error.primaryError}"))
        }
    }
}
