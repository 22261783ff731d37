package app.metro.main.payment.presentation

import app.metro.main.ui.mvp.BasePresenter

/** The payment screen's presenter: the page itself runs the payment (PaymentWebViewSetup). */
class PaymentPresenter : BasePresenter<PaymentRenderer>()
