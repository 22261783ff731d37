/*
 * Builds a fade transaction into the special card container that opens a StationCardScreen for a
 * scheme id and a station id. The constructor keeps both ids. createFragment checks them and sets
 * them on a new screen, the scheme id before the station id.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import app.norvibex.StationCardScreen;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import app.metro.scheme2.SchemeId;
import app.metro.scheme2.StationId;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToNorviBexCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final SchemeId schemeId;
    public final StationId stationId;

    public MasterNavigator$goToNorviBexCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, SchemeId schemeId, StationId stationId) {
        // Targets the special card container, not the ordinary card container used by the station
        // card transaction.
        super(str, Integer.valueOf(R.id.special_card_fragment_container), TransitionAnimations.FADE);
        this.schemeId = schemeId;
        this.stationId = stationId;
    }

    /**
     * The scheme id and the station id go to the program's special station card.
     */
    @Override
    public final Fragment createFragment() {
        StationCardScreen norviBexCardFragment = new StationCardScreen();
        SchemeId schemeId = this.schemeId;
        // A null scheme id throws here before any value is set. A null station id throws at the
        // second check, after the scheme id is already set.
        Intrinsics.checkNotNullParameter(schemeId, "<set-?>");
        norviBexCardFragment.setSchemeId(schemeId);
        StationId stationId = this.stationId;
        Intrinsics.checkNotNullParameter(stationId, "<set-?>");
        norviBexCardFragment.setStationId(stationId);
        return norviBexCardFragment;
    }
}
