package p8

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.ui.ExecJsCommand
import com.yandex.passport.sloth.ui.LoadUrlCommand
import com.yandex.passport.sloth.ui.ReloadCommand
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothJsInterface
import com.yandex.passport.sloth.ui.SlothViewModel
import com.yandex.passport.sloth.ui.WebViewCommand
import kotlinx.coroutines.launch

/**
 * The web sign-in's page slab (R8 name p8.m_2; inferred from its user, the user
 * menu's view, which makes it from the screen's [SlothViewModel] and shows [H] under its error
 * content): a web view in the library's context that shows the pages the view model's session
 * gives ([SlothViewModel.collectCommands], in the view model's scope until the web view leaves its window,
 * as it does when its screen is destroyed), hands the page's messages
 * ([SlothJsApi.NAME]) to [SlothViewModel.processJsRequest] and runs its answers; its page's start,
 * end and main-frame errors go to the view model's state.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class m_2(private val viewModel: SlothViewModel) :
    A0.c_2<View>(PassportDi.getPassportProcessGlobalComponent().applicationContext, 0) {

    override fun u8.b_2.t(): View = WebView(ctx).apply {
        settings.javaScriptEnabled = true
        addJavascriptInterface(SlothJsInterface { viewModel.processJsRequest(it) }, SlothJsApi.NAME)
        webViewClient = object : WebViewClient() {
            private var mainFrameFailed = false

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                mainFrameFailed = false
                viewModel.showProgress()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (!mainFrameFailed) viewModel.showWebView()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    mainFrameFailed = true
                    viewModel.onWebViewError(null)
                }
            }
        }
        val commands = viewModel.viewModelScope.launch { viewModel.collectCommands { handle(this@apply, it) } }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = Unit

            override fun onViewDetachedFromWindow(view: View) = commands.cancel()
        })
    }

    private fun handle(webView: WebView, command: WebViewCommand) = when (command) {
        is LoadUrlCommand -> webView.loadUrl(command.url)
        is ReloadCommand -> webView.reload()
        is ExecJsCommand -> webView.evaluateJavascript(command.js, null)
        else -> Unit
    }
}
