/*
 * Runs the chooser's WebView through the item delegate lifecycle. `onStart` builds the WebView
 * client, applies settings, wires the retry button and loads the item's URL. The pause, resume,
 * save and restore hooks forward to the WebView, and `onDestroy` detaches and destroys it. The
 * client shares the error view controller, event reporter and URL checker, and its `startedUrl` is
 * what retry reloads.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import com.yandex.passport.R
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.common.web.WebConstants
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.challenge.WebCase
import delegate.ItemContext
import delegate.ItemDelegate
import com.yandex.passport.internal.ui.common.web.UrlChecker as ActivityEvent
import views.ViewUtils

class WebPageController(
    override val ui: ChooserSuspendLambda,
    private val activity: Activity,
    private val viewController: ErrorViewController,
    private val eventReporter: EventReporter,
    private val urlChecker: ActivityEvent
) : ItemDelegate() {

    override fun onStart(args: Any?, context: ItemContext?): Any {
        // `args` must be a `WebCase`; any other value throws `ClassCastException`.
        this.startWebView(args as WebCase)
        return Unit
    }

    private fun startWebView(item: WebCase) {
        val webViewClient = BadgeLayoutSetup(
            activity, item, viewController, eventReporter, urlChecker
        )
        ui.webView.webViewClient = webViewClient

        with(ui.webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            // Keeps the default agent string and adds the shared suffix after a space.
            userAgentString += " " + WebConstants.userAgentSuffix
            domStorageEnabled = true
        }
        ui.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Third-party cookies are enabled only for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(ui.webView, true)

        val retryButton: Button = ui.errorLayout.requireViewById<Button>(R.id.button_retry)
        ViewUtils.setClickHandler({
            // Retry reloads the last URL the client recorded as started; while `startedUrl` is
            // null the click does nothing.
            webViewClient.startedUrl?.let { ui.webView.loadUrl(it) }
        }, retryButton)

        // The URL is formatted through `UrlHolder` and logged only when the logger delegate is
        // enabled.
        if (Logger.delegate.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "Open url: " + UrlHolder.format(item.url))
        }
        ui.webView.loadUrl(item.url)
    }

    override fun onResume() {
        super.onResume()

        // The WebView resumes after the delegate and pauses before it in `onPause`.
        ui.webView.onResume()
    }

    override fun onPause() {
        ui.webView.onPause()

        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Restore the state of the webview
            ui.webView.restoreState(savedInstanceState)
            // A restored page skips the error and progress states and shows the WebView directly;
            // a null bundle changes nothing.
            val viewUi = viewController.ui
            viewUi.errorLayout.visibility = View.GONE
            viewUi.progressLayout.visibility = View.GONE
            viewUi.webView.visibility = View.VISIBLE
            viewUi.webView.requestFocus()
        }
    }

    override fun onDestroy() {
        val webView = ui.webContainer
        // The WebView is removed from its container before `destroy`, which expects it detached
        // from the view hierarchy.
        webView.removeView(ui.webView)

        ui.webView.destroy()

        super.onDestroy()
    }

    /**
     * A null `outState` skips saving.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        // Persist the state of the webview
        outState?.let { ui.webView.saveState(it) }
    }
}
