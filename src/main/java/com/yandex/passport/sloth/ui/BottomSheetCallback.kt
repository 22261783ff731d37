package com.yandex.passport.sloth.ui

import android.app.Activity
import android.view.ViewGroup
import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.OpenExternalUrl
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.ui.dependencies.WebViewSettings
import sslhandling.SslErrorHandler
import java.util.Locale

/**
 * The view-based sign-in sheet's parts: its [activity], the container its web view goes in, and
 * from its [SlothDependencies] the wish consumer that takes its cancel and what its web view
 * controller is made with ([SlothViewFactory] reads it).
 */
class BottomSheetCallback(
    @JvmField val activity: Activity,
    val webViewContainer: ViewGroup,
    dependencies: SlothDependencies,
) {
    @JvmField val wishConsumer: SlothWishConsumer = dependencies.slothWishConsumer

    @JvmField val webViewSettings: WebViewSettings = dependencies.slothWebViewSettings

    @JvmField val sslErrorHandler: SslErrorHandler = dependencies.webViewSslErrorHandler

    @JvmField val debugInformationDelegate: SlothDebugInformationDelegate = dependencies.slothDebugInformationDelegate

    @JvmField val uiReporter: SlothUiMarker = dependencies.slothComposeUIReporter

    @JvmField val urlProvider: JsDependencies = dependencies.slothUrlProvider

    /**
     * The url that the sheet opens for the page's link ([urlCommand]): where the page asks for it, the
     * host's authorization url that opens it with [uid]'s account signed in; else the link as it is.
     */
    @JvmName("resume")
    suspend fun resume(urlCommand: OpenExternalUrl, uid: Uid?): Result<String> =
        if (urlCommand.isAuthUrlRequired) {
            urlProvider.authorizationUrl(uid, Locale.getDefault(), urlCommand.url, null)
        } else {
            Result.success(urlCommand.url)
        }
}
