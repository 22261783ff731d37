/*
 * Builds a full-screen transaction, with the animation chosen by the caller, that opens a
 * SpecialSchemeScreen for one SpecialSchemeInfo. The $2 class takes the same info type into a
 * different fragment and the special card container.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.scheme.special.SpecialSchemeScreen;

import ru.yandex.metro.R;
import app.factory.SpecialSchemeInfo;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToSpecialScheme$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final SpecialSchemeInfo schemeInfo;

    public MasterNavigator$goToSpecialScheme$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str, SpecialSchemeInfo specialSchemeInfo) {
        // Argument order is animation, string, then info. The superclass receives the string
        // first.
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
        this.schemeInfo = specialSchemeInfo;
    }

    @Override
    public final Fragment createFragment() {
        SpecialSchemeScreen specialSchemeFragment = new SpecialSchemeScreen();
        SpecialSchemeInfo specialSchemeInfo = this.schemeInfo;
        // A null info throws here, and no screen is returned.
        Intrinsics.checkNotNullParameter(specialSchemeInfo, "<set-?>");
        specialSchemeFragment.setSpecialSchemeInfo(specialSchemeInfo);
        return specialSchemeFragment;
    }
}
