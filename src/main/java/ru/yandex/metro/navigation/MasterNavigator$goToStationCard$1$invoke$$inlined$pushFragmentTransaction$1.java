/*
 * Builds a fade transaction into the card container that opens a StationCardFragment for a
 * station, together with a TapType and a TapSource from app.map. The constructor stores all three.
 * createFragment checks each for null and sets it on a new fragment, stopping at the first null.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import app.map.TapType;

import app.station.card.StationCardFragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import app.metro.scheme2.StationId;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import app.map.TapSource;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToStationCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Named cardArgs but holds the TapType, which reaches the fragment through setTapType.
     */
    public final TapType cardArgs;
    /**
     * Named cardExtra but holds the TapSource, which is passed on through setTapSource.
     */
    public final TapSource cardExtra;
    public final StationId stationId;

    /**
     * Constructor order is string, station id, tap type, tap source, which differs from the field
     * order above.
     */
    public MasterNavigator$goToStationCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, StationId stationId, TapType stationCardArgs, TapSource stationCardExtra) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.FADE);
        this.stationId = stationId;
        this.cardArgs = stationCardArgs;
        this.cardExtra = stationCardExtra;
    }

    /**
     * Values are set in order: station id, args (the tap type), extra (the tap source).
     */
    @Override
    public final Fragment createFragment() {
        StationCardFragment stationCardFragment = new StationCardFragment();
        StationId stationId = this.stationId;
        // If the tap source is null, the station id and tap type are already set on a fragment
        // that is dropped when the check throws.
        Intrinsics.checkNotNullParameter(stationId, "<set-?>");
        stationCardFragment.setStationId(stationId);
        TapType stationCardArgs = this.cardArgs;
        Intrinsics.checkNotNullParameter(stationCardArgs, "<set-?>");
        stationCardFragment.setTapType(stationCardArgs);
        TapSource stationCardExtra = this.cardExtra;
        Intrinsics.checkNotNullParameter(stationCardExtra, "<set-?>");
        stationCardFragment.setTapSource(stationCardExtra);
        return stationCardFragment;
    }
}
