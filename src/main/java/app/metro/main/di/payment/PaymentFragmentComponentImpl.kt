package app.metro.main.di.payment

import app.metro.main.payment.domain.PaymentUseCase
import app.metro.main.payment.presentation.PaymentPresenter
import javax.inject.Provider

/** The payment screen's graph over its activity's ([activityComponent]): its use case and presenter. */
class PaymentFragmentComponentImpl(val activityComponent: Any, val module: Any?) {
    val paymentUseCaseProvider: Provider<PaymentUseCase> = Provider { PaymentUseCase() }
    val paymentPresenterProvider: Provider<PaymentPresenter> = Provider { PaymentPresenter() }
}
