/*
 * Provides a transaction that opens a new SchemeLanguageFragment in the full-screen container with
 * the animation the caller passes. The fragment takes no arguments.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import scheme.language.SchemeLanguageFragment;

public final class MasterNavigator$goToSchemeLanguageChooser$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToSchemeLanguageChooser$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        // The animation is the first constructor argument, but the string is passed to the
        // superclass first.
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        return new SchemeLanguageFragment();
    }
}
