/*
 * Builds a card-container transaction with a fade that opens a PushCardFragment for one
 * RawPushData.Payload captured at construction.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import pushcard.PushCardFragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.push.domain.model.RawPushData;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToPushCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Stored as given and not checked until createFragment. There, a null makes the check throw
     * and no fragment is returned.
     */
    public final RawPushData.Payload payload;

    public MasterNavigator$goToPushCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, RawPushData.Payload payload) {
        // The fade animation is fixed here, so the caller cannot choose it.
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.FADE);
        this.payload = payload;
    }

    /**
     * Each call builds a new fragment. The payload is set before return, so
     * the fragment holds it from the start.
     */
    @Override
    public final Fragment createFragment() {
        PushCardFragment pushCardFragment = new PushCardFragment();
        RawPushData.Payload payload = this.payload;
        Intrinsics.checkNotNullParameter(payload, "<set-?>");
        pushCardFragment.setPayload(payload);
        return pushCardFragment;
    }
}
