/*
 * Provides a transaction that opens a new DebugPanelScreen in the full-screen container with a
 * caller-chosen animation. Nothing is set on the screen.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.debug.DebugPanelScreen;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$goToDebugPanel$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToDebugPanel$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        // Constructor order is animation then string, while the superclass takes the string first.
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        return new DebugPanelScreen();
    }
}
