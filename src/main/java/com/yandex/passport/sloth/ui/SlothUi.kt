package com.yandex.passport.sloth.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2
import kotlinx.coroutines.launch

/**
 * The view-based sign-in screen (held by no file; written from its users, which set [root] as the
 * activity's content and send the started session to [controller]'s presenter): a web view that
 * shows the session's pages, loaded with the host's headers.
 */
internal class SlothUi(val dependencies: SlothDependencies2) {

    val webView = WebView(dependencies.activity)

    val root = FrameLayout(dependencies.activity).apply {
        addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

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
        is LoadUrlCommand -> webView.loadUrl(command.url, dependencies.slothWebViewSettings.headers)
        is ReloadCommand -> webView.reload()
        is ExecJsCommand -> webView.evaluateJavascript(command.js, null)
        else -> Unit
    }
}
