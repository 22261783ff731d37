/*
 * Builds a card-container transaction with a fade that shows an AlertListFragment for a list of
 * alerts captured at construction.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import java.util.List;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import alerts.AlertListFragment;

public final class MasterNavigator$goToAlertListCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Holds the caller's list reference, so any change the caller makes to that list before
     * createFragment runs is seen by the fragment.
     */
    public final List alerts;

    public MasterNavigator$goToAlertListCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, List list) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.FADE);
        this.alerts = list;
    }

    @Override
    public final Fragment createFragment() {
        AlertListFragment alertListCardFragment = new AlertListFragment();
        List list = this.alerts;
        // A null list makes this throw, so the fragment is never returned.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        alertListCardFragment.setAlerts(list);
        return alertListCardFragment;
    }
}
