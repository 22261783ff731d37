/*
 * Builds a slide transaction into the card container that opens a ClientInfoDialog holding one
 * AdPromo captured at construction.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import app.ad.AdPromo;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import app.ad.screen.ClientInfoDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$openClientInfo$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Kept without a check until createFragment, where a null makes the check throw.
     */
    public final AdPromo details;

    public MasterNavigator$openClientInfo$1$invoke$$inlined$pushFragmentTransaction$1(String str, AdPromo adDetails) {
        // Although the fragment is a dialog class, it is pushed like a card, with SLIDE into the
        // card container. The info dialog transaction, by contrast, passes no container id.
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.details = adDetails;
    }

    /**
     * Each call stores the details in a new advertiser info dialog.
     */
    @Override
    public final Fragment createFragment() {
        ClientInfoDialog clientInfoFragment = new ClientInfoDialog();
        AdPromo adDetails = this.details;
        Intrinsics.checkNotNullParameter(adDetails, "<set-?>");
        clientInfoFragment.setPromo(adDetails);
        return clientInfoFragment;
    }
}
