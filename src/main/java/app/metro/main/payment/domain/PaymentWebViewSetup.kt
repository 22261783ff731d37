package app.metro.main.payment.domain

import android.webkit.WebView
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Opens [useCase]'s payment page in [webView]; disposing stops its loading. */
class PaymentWebViewSetup(private val webView: WebView, private val useCase: PaymentUseCase) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        emitter.setCancellable { webView.stopLoading() }
        webView.loadUrl(useCase.paymentPage)
    }
}
