/*
 * Builds a slide transaction into the card container that opens a PromoDetailsFragment for a
 * PromoCardInfo and a PromoDetailsSource. The constructor keeps both values. createFragment checks
 * each for null and sets the info before the source on a new fragment.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.PromoDetailsFragment;
import app.tasks.PromoDetailsSource;

import promo.PromoCardInfo;

public final class MasterNavigator$openPromoDetails$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Passed to the fragment through setPromo.
     */
    public final PromoCardInfo promoInfo;
    /**
     * Passed to the fragment through setSource, after the promo info.
     */
    public final PromoDetailsSource source;

    public MasterNavigator$openPromoDetails$1$invoke$$inlined$pushFragmentTransaction$1(String str, PromoCardInfo promoCardInfo, PromoDetailsSource promoDetailsSource) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.promoInfo = promoCardInfo;
        this.source = promoDetailsSource;
    }

    /**
     * Promo info and its source are set on the program's promo details card.
     */
    @Override
    public final Fragment createFragment() {
        PromoDetailsFragment promoDetailsFragment = new PromoDetailsFragment();
        PromoCardInfo promoCardInfo = this.promoInfo;
        // A null source throws only after the info is already set on a fragment that is then
        // dropped.
        Intrinsics.checkNotNullParameter(promoCardInfo, "<set-?>");
        promoDetailsFragment.setPromo(promoCardInfo);
        PromoDetailsSource promoDetailsSource = this.source;
        Intrinsics.checkNotNullParameter(promoDetailsSource, "<set-?>");
        promoDetailsFragment.setSource(promoDetailsSource);
        return promoDetailsFragment;
    }
}
