/*
 * Builds a full-screen transaction, with the animation chosen by the caller, that opens a
 * StationEntrancesScreen for one Station and a GeoRect map region. Both values are captured by the
 * constructor and set in createFragment, the region first.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ui.mapcard.StationEntrancesScreen;

import ru.yandex.metro.R;
import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.scheme.domain.model.Station;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToStationEntrances$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Passed to the screen through setMapRegion.
     */
    public final GeoRect rect;
    public final Station station;

    /**
     * The animation comes first in the argument list, followed by the string, the region and the
     * station.
     */
    public MasterNavigator$goToStationEntrances$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str, GeoRect geoRect, Station station) {
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
        this.rect = geoRect;
        this.station = station;
    }

    @Override
    public final Fragment createFragment() {
        StationEntrancesScreen stationEntrancesFragment = new StationEntrancesScreen();
        GeoRect geoRect = this.rect;
        // Each value is checked right before its setter, so a null region throws before the
        // station is looked at.
        Intrinsics.checkNotNullParameter(geoRect, "<set-?>");
        stationEntrancesFragment.setMapRegion(geoRect);
        Station station = this.station;
        Intrinsics.checkNotNullParameter(station, "<set-?>");
        stationEntrancesFragment.setStation(station);
        return stationEntrancesFragment;
    }
}
