/*
 * Hosts the payment screen for one card. onCreate builds a SecurePaymentComponentImpl from the
 * application's AppComponent, this activity and the CardDescription passed in the intent, and then
 * applies the theme, the window flag and the layout, in that order. The component is held in
 * presenter until onDestroy, and the StateStore reaches collaborators through StateStoreOwner.
 */
package ru.yandex.metro.payment.ui;

import android.os.Bundle;

import app.core.metro.feature.common.state.StateStore;
import app.core.metro.feature.common.state.StateStoreOwner;
import app.core.metro.global.di.SecurePaymentComponentImpl;
import app.core.metro.payment.model.card.CardDescription;
import app.core.metro.payment.ui.PaymentScreen;
import app.di3.AppComponent;

import java.util.Objects;

import ru.yandex.metro.R;
import ru.yandex.metro.app.MetroApplication;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

public final class SecurePaymentActivity extends AppCompatActivity implements StateStoreOwner, PaymentScreen {
    public final StateStore stateStore = new StateStore();
    public SecurePaymentComponentImpl presenter;

    @Override
    public StateStore getStateStore() {
        return this.stateStore;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // getComponent throws if the application component is not set yet.
        AppComponent appComponent = MetroApplication.Companion.getComponent().getDependencyInjector();
        Objects.requireNonNull(appComponent);
        // If the extra is missing, onCreate throws an IllegalStateException before super.onCreate
        // runs, so the activity never starts without a card.
        CardDescription cardDescription = (CardDescription) getIntent().getParcelableExtra("EXTRA_KEY_CARD_DESCRIPTION");
        if (cardDescription != null) {
            Preconditions.checkBuilderRequirement(this, FragmentActivity.class);
            Preconditions.checkBuilderRequirement(cardDescription, CardDescription.class);
            this.presenter = new SecurePaymentComponentImpl(appComponent, this, cardDescription, null);
            // The theme is set before super.onCreate so that it applies to the window the layout
            // is inflated into.
            setTheme(R.style.AppTheme_TranslucentStatusBar);
            super.onCreate(bundle);
            // FLAG_SECURE: keeps the payment screen out of screenshots and recents.
            getWindow().addFlags(8192);
            setContentView(R.layout.secure_payment_activity);
            return;
        }
        throw new IllegalStateException("Can't get card description from intent");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the component, and the activity it was built with, be
        // collected after destruction.
        this.presenter = null;
    }
}
