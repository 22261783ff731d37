/*
 * Gives a transaction that slides a new PromoFeedFragment into the card container. Only the string
 * is supplied by the caller; the animation and container are fixed.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import promo.feed.PromoFeedFragment;

public final class MasterNavigator$goToPromoFeed$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToPromoFeed$1$invoke$$inlined$pushFragmentTransaction$1(String str) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
    }

    @Override
    public final Fragment createFragment() {
        // Nothing is set on the fragment before it is returned.
        return new PromoFeedFragment();
    }
}
