/*
 * Builds a transaction that slides an ad screen into the card container. It carries one
 * SummaryCard, captured at construction and handed to the fragment when createFragment runs.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import app.ad.SummaryCard;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import app.ad.screen.AdScreen;

public final class MasterNavigator$goToAd$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Stored without a check, so a null passed to the constructor fails only later, at the check
     * in createFragment.
     */
    public final SummaryCard details;

    public MasterNavigator$goToAd$1$invoke$$inlined$pushFragmentTransaction$1(String str, SummaryCard simple) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.details = simple;
    }

    /**
     * Each call builds a fresh ad card (the program's AdScreen) holding the details.
     */
    @Override
    public final Fragment createFragment() {
        AdScreen adFragment = new AdScreen();
        SummaryCard simple = this.details;
        // Throws if the captured card is null, before the setter is reached, so no fragment is
        // returned.
        Intrinsics.checkNotNullParameter(simple, "<set-?>");
        adFragment.setPromo(simple);
        return adFragment;
    }
}
