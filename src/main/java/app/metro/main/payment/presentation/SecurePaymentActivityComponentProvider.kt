package app.metro.main.payment.presentation

/** The activity that hosts the payment screen: its graph, set from its onCreate to its onDestroy. */
interface SecurePaymentActivityComponentProvider {
    val securePaymentActivityComponent: Any?
}
