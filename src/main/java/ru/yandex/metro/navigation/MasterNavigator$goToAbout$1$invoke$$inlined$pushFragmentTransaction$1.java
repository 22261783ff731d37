/*
 * Supplies a transaction that puts a new AboutScreen in the full-screen container. The container
 * id is fixed, while the animation comes from the constructor.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.about.AboutScreen;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

/**
 * Opens AboutScreen full screen, with an animation the caller chooses.
 */
public final class MasterNavigator$goToAbout$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$goToAbout$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str) {
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
    }

    @Override
    public final Fragment createFragment() {
        // Each call returns a new instance, and no state is handed to it.
        return new AboutScreen();
    }
}
