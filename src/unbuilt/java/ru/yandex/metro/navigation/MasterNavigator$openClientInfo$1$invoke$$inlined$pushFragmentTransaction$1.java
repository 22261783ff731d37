package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.ad.domain.AdDetails;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import clientinfo.ClientInfoFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows client info for any AdDetails, in the card container with a slide.
 */
public final class MasterNavigator$openClientInfo$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final AdDetails details;

    public MasterNavigator$openClientInfo$1$invoke$$inlined$pushFragmentTransaction$1(String str, AdDetails adDetails) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.details = adDetails;
    }

    /**
     * Each call stores the details in property slot 0 of a new ClientInfoFragment.
     */
    @Override
    public final Fragment createFragment() {
        ClientInfoFragment clientInfoFragment = new ClientInfoFragment();
        AdDetails adDetails = this.details;
        Intrinsics.checkNotNullParameter(adDetails, "<set-?>");
        clientInfoFragment.detailsDelegate.setValue(clientInfoFragment, ClientInfoFragment.properties[0], adDetails);
        return clientInfoFragment;
    }
}
