package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import norvibex.NorviBexCardFragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.scheme.domain.model.SchemeId;
import ru.yandex.metro.scheme.domain.model.StationId;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Station card for a special scheme, in the special card container with a fade.
 */
public final class MasterNavigator$goToNorviBexCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final SchemeId schemeId;
    public final StationId stationId;

    /**
     * Scheme id and station id are distinct types, so the compiler rejects them if swapped.
     */
    public MasterNavigator$goToNorviBexCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, SchemeId schemeId, StationId stationId) {
        super(str, Integer.valueOf(R.id.special_card_fragment_container), TransitionAnimations.FADE);
        this.schemeId = schemeId;
        this.stationId = stationId;
    }

    /**
     * The scheme id goes into slot 0 and the station id into slot 1. Each index has to match its
     * delegate.
     */
    @Override
    public final Fragment createFragment() {
        NorviBexCardFragment norviBexCardFragment = new NorviBexCardFragment();
        SchemeId schemeId = this.schemeId;
        Intrinsics.checkNotNullParameter(schemeId, "<set-?>");
        norviBexCardFragment.schemeIdDelegate.setValue(norviBexCardFragment, NorviBexCardFragment.properties[0], schemeId);
        StationId stationId = this.stationId;
        Intrinsics.checkNotNullParameter(stationId, "<set-?>");
        norviBexCardFragment.stationIdDelegate.setValue(norviBexCardFragment, NorviBexCardFragment.properties[1], stationId);
        return norviBexCardFragment;
    }
}
