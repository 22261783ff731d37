package app.core.metro.global.di;

import androidx.fragment.app.FragmentActivity;

import app.core.metro.payment.model.card.CardDescription;
import app.di3.AppComponent;

/**
 * The older payment screen's component: the app's component, the screen and the card it pays
 * for, as the screen builds it in onCreate (the last argument is Dagger's unused marker).
 */
public final class SecurePaymentComponentImpl {
    public final AppComponent appComponent;
    public final FragmentActivity activity;
    public final CardDescription cardDescription;

    public SecurePaymentComponentImpl(AppComponent appComponent, FragmentActivity activity,
            CardDescription cardDescription, Object unused) {
        this.appComponent = appComponent;
        this.activity = activity;
        this.cardDescription = cardDescription;
    }
}
