/*
 * Provides a transaction that opens a new PreferencesRootViewDelegate in the full-screen
 * container, using the animation the caller passes. No arguments are set.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.settings.PreferencesRootViewDelegate;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$goToPreferences$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * The animation comes first in this constructor, but the string is what the superclass
     * receives first.
     */
    public MasterNavigator$goToPreferences$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        return new PreferencesRootViewDelegate();
    }
}
