/*
 * Builds a fade transaction into the special card container that opens a
 * SpecialInfoCardAdapterDelegate for a SpecialSchemeInfo. Unlike the full-screen special scheme
 * transaction, the animation is fixed, and the caller passes only the string and the info.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import app.specialinfo.SpecialInfoCardAdapterDelegate;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import app.factory.SpecialSchemeInfo;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToSpecialScheme$1$invoke$$inlined$pushFragmentTransaction$2 extends FragmentTransaction {
    /**
     * Captured at construction and read on each createFragment call, so every fragment built gets
     * the same info object.
     */
    public final SpecialSchemeInfo schemeInfo;

    public MasterNavigator$goToSpecialScheme$1$invoke$$inlined$pushFragmentTransaction$2(String str, SpecialSchemeInfo specialSchemeInfo) {
        super(str, Integer.valueOf(R.id.special_card_fragment_container), TransitionAnimations.FADE);
        this.schemeInfo = specialSchemeInfo;
    }

    /**
     * The scheme info is written through slot 0 of SpecialInfoCardAdapterDelegate.properties, not
     * SpecialSchemeFragment's.
     */
    @Override
    public final Fragment createFragment() {
        SpecialInfoCardAdapterDelegate specialSchemeCardFragment = new SpecialInfoCardAdapterDelegate();
        SpecialSchemeInfo specialSchemeInfo = this.schemeInfo;
        // A null info throws here, before the fragment is configured.
        Intrinsics.checkNotNullParameter(specialSchemeInfo, "<set-?>");
        specialSchemeCardFragment.setSpecialSchemeInfo(specialSchemeInfo);
        return specialSchemeCardFragment;
    }
}
