/*
 * Gives a fade transaction into the card container that opens a new PromoFragment from app.intents
 * with no arguments. Only the string comes from the caller.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.intents.PromoFragment;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$initialGoToScheme$1$invoke$$inlined$pushFragmentTransaction$2 extends FragmentTransaction {
    public MasterNavigator$initialGoToScheme$1$invoke$$inlined$pushFragmentTransaction$2(String str) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.FADE);
    }

    @Override
    public final Fragment createFragment() {
        // Each call returns a separate instance.
        return new PromoFragment();
    }
}
