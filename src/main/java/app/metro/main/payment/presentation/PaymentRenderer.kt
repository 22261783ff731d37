package app.metro.main.payment.presentation

/** The payment screen's view. */
interface PaymentRenderer
