/*
 * Builds a card-container transaction that shows a TicketListFragment for an Android NFC Tag
 * captured at construction.
 */
package ru.yandex.metro.navigation;

import android.nfc.Tag;

import androidx.fragment.app.Fragment;

import ticket.list.TicketListFragment;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToNfcCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final Tag nfcTag;

    public MasterNavigator$goToNfcCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, Tag tag) {
        // No animation is given: null takes the place of the TransitionAnimations value that most
        // of the other transactions pass.
        super(str, Integer.valueOf(R.id.card_fragment_container), null);
        this.nfcTag = tag;
    }

    @Override
    public final Fragment createFragment() {
        TicketListFragment nfcCardFragment = new TicketListFragment();
        Tag tag = this.nfcTag;
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        // The android.nfc.Tag stored by the constructor is handed over through setTag.
        nfcCardFragment.setTag(tag);
        return nfcCardFragment;
    }
}
