// A stand-in for the payment (billing) service, which is not rebuilt: the page it opens is blank.
package app.metro.main.payment.domain

/** The payment's page, which the payment screen's WebView opens. */
class PaymentUseCase(val paymentPage: String = "about:blank")
