package com.yandex.passport.sloth.ui

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.sloth.command.CommandFactory
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2
import com.yandex.passport.sloth.ui.webview.ChooserBrandingLambda
import com.yandex.passport.sloth.ui.webview.WebViewChromeClient
import kotlinx.coroutines.launch

/**
 * The view-based sign-in screen (its users set [root] as the activity's content and send the
 * started session to [controller]'s presenter): the
 * page view ([ErrorPageView]: the web view under the error content, which shows progress first),
 * whose web view shows the session's pages, loaded with the host's headers; its chrome client
 * ([WebViewChromeClient]) reports the page's progress to [controller], and its page reaches the
 * session through the JS bridge.
 */
internal class SlothUi(val dependencies: SlothDependencies2) {

    private val page = ErrorPageView(dependencies.activity, dependencies.stringRepository, dependencies.viewDependencies)

    @JvmField
    val webView: WebView = page.webView

    val root: View get() = page.H()

    val controller = Controller()

    inner class Controller {
        @JvmField
        val ui: SlothUi = this@SlothUi

        val presenter = Presenter()
    }

    init {
        webView.webChromeClient = WebViewChromeClient(ChooserBrandingLambda(controller))
    }

    inner class Presenter {
        /**
         * A started session's web view commands go to the web view for as long as the activity lives;
         * its page's commands come to the session through the JS bridge ([SlothJsApi]).
         */
        fun sendEvent(event: EbsEvent) {
            val scope = (dependencies.activity as LifecycleOwner).lifecycleScope
            val api = SlothJsApi(webView, CommandFactory(), event.state.controller.commandInterpreter, scope)
            controller.ui.webView.addJavascriptInterface(api.jsInterface, SlothJsApi.NAME)
            scope.launch {
                event.state.observeState().collect { handle(it) }
            }
        }
    }

    private fun handle(command: WebViewCommand) = when (command) {
        is LoadUrlCommand -> {
            webView.loadUrl(command.url, dependencies.slothWebViewSettings.headers)
            webView.visibility = View.VISIBLE
            page.errorContent.H().visibility = View.GONE
        }
        is ReloadCommand -> webView.reload()
        is ExecJsCommand -> webView.evaluateJavascript(command.js, null)
        else -> Unit
    }
}
