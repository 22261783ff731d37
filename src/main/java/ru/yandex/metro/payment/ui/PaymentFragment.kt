/*
 * Shows a payment screen whose renderer exposes a WebView and connects that WebView to a payment
 * use case. One lazily built component, made from the hosting activity's secure payment component,
 * supplies both the use case (fetched in J) and the presenter. When the renderer is created, a
 * Completable runs PaymentWebViewSetup on the WebView and the presenter is attached to the
 * renderer. The subscription is disposed when the renderer is destroyed. J must run before
 * onRendererCreated, because paymentUseCase is lateinit.
 */
package ru.yandex.metro.payment.ui

import android.os.Bundle
import android.view.View
import app.metro.main.di.payment.PaymentFragmentComponentImpl
import app.metro.main.payment.domain.PaymentUseCase
import app.metro.main.payment.domain.PaymentWebViewSetup
import app.metro.main.payment.domain.WebViewProvider
import app.metro.main.payment.presentation.PaymentPresenter
import app.metro.main.payment.presentation.PaymentRenderer
import app.metro.main.payment.presentation.PaymentRendererImpl
import app.metro.main.payment.presentation.SecurePaymentActivityComponentProvider
import app.metro.main.ui.mvp.BasePresenter
import app.metro.main.ui.mvp.MvpFragment
import app.metro.main.ui.mvp.Presenter
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.yandex.metro.R

/**
 * Фрагмент оплаты. Связывает WebView рендерера с [paymentUseCase].
 */
class PaymentFragment : MvpFragment<PaymentRenderer>() {

    private lateinit var paymentUseCase: PaymentUseCase

    override val layoutId: Int? = R.layout.payment_fragment

    /**
     * Built on first access and then shared, so J and createPresenter draw from the same
     * component. The cast throws ClassCastException if the activity is not a
     * SecurePaymentActivityComponentProvider, and checkNotNull throws IllegalStateException while
     * the activity's component is null.
     */
    private val componentLazy = lazy {
        val provider = activity as SecurePaymentActivityComponentProvider
        val activityComponent = checkNotNull(provider.securePaymentActivityComponent) {
            "Dependency injector is unavailable. You should request it from activity onCreate to onDestroy"
        }
        PaymentFragmentComponentImpl(activityComponent, null)
    }

    /**
     * Starts as an already disposed instance, so onRendererDestroyed can call dispose even if
     * onRendererCreated never assigned a subscription.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun J(savedInstanceState: Bundle?) {
        super.J(savedInstanceState)
        paymentUseCase = componentLazy.value.paymentUseCaseProvider.get()
    }

    override fun createPresenter(savedInstanceState: Bundle?): Presenter {
        return componentLazy.value.paymentPresenterProvider.get() as PaymentPresenter
    }

    override fun createRenderer(view: View): PaymentRenderer {
        return PaymentRendererImpl(view, renderScope())
    }

    override fun onRendererCreated(renderer: PaymentRenderer) {
        val useCase = paymentUseCase
        val webView = (renderer as WebViewProvider).webView
        disposable = Completable.create(PaymentWebViewSetup(webView, useCase)).subscribe()
        (presenter() as BasePresenter<PaymentRenderer>).attachView(renderer)
    }

    override fun onRendererDestroyed() {
        super.onRendererDestroyed()
        disposable.dispose()
    }
}
