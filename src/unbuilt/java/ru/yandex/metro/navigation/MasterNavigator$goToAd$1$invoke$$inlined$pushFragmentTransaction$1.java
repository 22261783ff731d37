package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.ad.domain.AdDetails;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import adcard.AdFragment;

/**
 * Shows an ad card built from simple details, in the card container with a slide.
 */
public final class MasterNavigator$goToAd$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final AdDetails.Simple details;

    public MasterNavigator$goToAd$1$invoke$$inlined$pushFragmentTransaction$1(String str, AdDetails.Simple simple) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.details = simple;
    }

    /**
     * Each call builds a fresh AdFragment. The details go into property slot 0, which must stay
     * the details delegate's slot.
     */
    @Override
    public final Fragment createFragment() {
        AdFragment adFragment = new AdFragment();
        AdDetails.Simple simple = this.details;
        Intrinsics.checkNotNullParameter(simple, "<set-?>");
        adFragment.detailsDelegate.setValue(adFragment, AdFragment.properties[0], simple);
        return adFragment;
    }
}
