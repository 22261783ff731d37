package app.core.metro.payment.ui;

/** Marks the screen that runs a card payment (the older {@code SecurePaymentActivity}). */
public interface PaymentScreen {
}
