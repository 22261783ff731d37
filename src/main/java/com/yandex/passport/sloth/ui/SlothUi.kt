package com.yandex.passport.sloth.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2
import kotlinx.coroutines.launch

/**
 * The view-based sign-in screen (held by no file; written from its users, which set [root] as the
 * activity's content and send the started session to [controller]'s presenter): the first commit's
 * page view ([ErrorPageView]: the web view under the error content, which shows progress first),
 * whose web view shows the session's pages, loaded with the host's headers.
 */
internal class SlothUi(val dependencies: SlothDependencies2) {

    private val page = ErrorPageView(dependencies.activity, dependencies.stringRepository, dependencies.viewDependencies)

    val webView get() = page.webView

    val root: View get() = page.H()

    val controller = Controller()

    inner class Controller {
        val presenter = Presenter()
    }

    inner class Presenter {
        /** A started session's web view commands go to the web view for as long as the activity lives. */
        fun sendEvent(event: EbsEvent) {
            (dependencies.activity as LifecycleOwner).lifecycleScope.launch {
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
