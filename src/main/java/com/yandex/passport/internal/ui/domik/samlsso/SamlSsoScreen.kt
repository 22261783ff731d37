package com.yandex.passport.internal.ui.domik.samlsso

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * The SAML sign-in's screen, whose web view loads the page a success names; its view model's
 * requests and results come to it through the handler (`SamlSsoResultHandler` reads them).
 */
internal class SamlSsoFragment : Fragment() {
    lateinit var webview: WebView
}

/** What [SamlSsoViewModel] hands its screen's flow to; the domik's host ([com.yandex.passport.internal.ui.domik.DomikActivity]) is it. */
interface SamlSsoRouter

/** A SAML sign-in that reached its page: the [uri] the screen loads. */
internal class SamlSsoSuccess(val uri: Uri) : SamlSsoResult()

/** The SAML results that carry no data; [index] the failed sign-in by cookie (R8's name). */
internal object ActivityEvent {
    val index: SamlSsoResult = AuthByCookieFailure
}

/** The sign-in by the SAML page's cookie failed. */
internal object AuthByCookieFailure : SamlSsoFailure("auth by cookie failed")
