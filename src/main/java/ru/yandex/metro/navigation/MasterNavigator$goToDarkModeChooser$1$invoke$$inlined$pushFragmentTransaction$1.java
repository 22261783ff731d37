/*
 * Provides a transaction that opens a new DarkModeChooserFragment in the full-screen container
 * with the animation the caller passes. The fragment takes no arguments.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import ui.darkmode.chooser.DarkModeChooserFragment;

public final class MasterNavigator$goToDarkModeChooser$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToDarkModeChooser$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        // The animation is the first constructor argument here, but the string is the first value
        // passed up to the superclass.
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        return new DarkModeChooserFragment();
    }
}
