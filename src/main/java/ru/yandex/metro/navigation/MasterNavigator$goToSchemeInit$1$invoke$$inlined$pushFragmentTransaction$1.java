/*
 * Provides a transaction that opens a new SchemeInitFragment in the full-screen container, using a
 * caller-chosen animation. Nothing is configured on the fragment.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.dispatch5.SchemeInitFragment;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$goToSchemeInit$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToSchemeInit$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        // Constructor order is animation then string; the superclass receives them as string,
        // container id, animation.
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        return new SchemeInitFragment();
    }
}
