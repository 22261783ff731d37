package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import stationcardargs.StationCardArgs;

import stationcard.StationCardFragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.scheme.domain.model.StationId;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import stationcardextra.StationCardExtra;

import kotlin.jvm.internal.Intrinsics;

/**
 * Regular station card in the card container with a fade. It carries the station id plus card args
 * and extras.
 */
public final class MasterNavigator$goToStationCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final StationCardArgs cardArgs;
    public final StationCardExtra cardExtra;
    public final StationId stationId;

    /**
     * Parameter order is id, args, extra, which differs from the order the fields are declared in.
     */
    public MasterNavigator$goToStationCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, StationId stationId, StationCardArgs stationCardArgs, StationCardExtra stationCardExtra) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.FADE);
        this.stationId = stationId;
        this.cardArgs = stationCardArgs;
        this.cardExtra = stationCardExtra;
    }

    /**
     * Values are set in slot order: station id at 0, args at 1, extra at 2. These indexes must
     * stay in line with StationCardFragment.properties.
     */
    @Override
    public final Fragment createFragment() {
        StationCardFragment stationCardFragment = new StationCardFragment();
        StationId stationId = this.stationId;
        Intrinsics.checkNotNullParameter(stationId, "<set-?>");
        stationCardFragment.stationIdDelegate.setValue(stationCardFragment, StationCardFragment.properties[0], stationId);
        StationCardArgs stationCardArgs = this.cardArgs;
        Intrinsics.checkNotNullParameter(stationCardArgs, "<set-?>");
        stationCardFragment.cardArgsDelegate.setValue(stationCardFragment, StationCardFragment.properties[1], stationCardArgs);
        StationCardExtra stationCardExtra = this.cardExtra;
        Intrinsics.checkNotNullParameter(stationCardExtra, "<set-?>");
        stationCardFragment.cardExtraDelegate.setValue(stationCardFragment, StationCardFragment.properties[2], stationCardExtra);
        return stationCardFragment;
    }
}
