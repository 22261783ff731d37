/*
 * Provides a transaction that opens a new SchemeFragment from scheme.picker in the full-screen
 * container, with the animation the caller passes and no arguments.
 */
package ru.yandex.metro.navigation;

import scheme.picker.SchemeFragment;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$goToSchemeChooser$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToSchemeChooser$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        // The superclass takes the string first, although the animation is the first constructor
        // argument.
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        return new SchemeFragment();
    }
}
