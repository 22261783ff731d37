/*
 * Gives a transaction that fades a new CardFragment into the card container. The caller supplies
 * only the string, and the fragment receives no arguments.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.card.CardFragment;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$goToRoutesList$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToRoutesList$1$invoke$$inlined$pushFragmentTransaction$1(String str) {
        // FADE and the card container id are the same for every instance.
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.FADE);
    }

    @Override
    public final Fragment createFragment() {
        return new CardFragment();
    }
}
