package app.metro.main.payment.presentation

import android.view.View
import android.webkit.WebView
import app.metro.main.payment.domain.WebViewProvider
import io.reactivex.disposables.CompositeDisposable
import ru.yandex.metro.R

/** The payment screen's view: the page of payment_fragment, its subscriptions in [scope]. */
class PaymentRendererImpl(view: View, val scope: CompositeDisposable) : PaymentRenderer, WebViewProvider {
    override val webView: WebView = view.findViewById<WebView>(R.id.webView)!!
}
