/*
 * Builds a fade transaction into the special card container that opens the SearchScreen from
 * app.special.search for one scheme id. This is a different class from the search.SearchScreen
 * opened by the ordinary search transaction, and it takes a SchemeId rather than SearchOptions.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import app.special.search.SearchScreen;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import app.metro.scheme2.SchemeId;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$goToSpecialSearchCard$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Not checked at construction; a null is caught by the check in createFragment.
     */
    public final SchemeId schemeId;

    public MasterNavigator$goToSpecialSearchCard$1$invoke$$inlined$pushFragmentTransaction$1(String str, SchemeId schemeId) {
        super(str, Integer.valueOf(R.id.special_card_fragment_container), TransitionAnimations.FADE);
        this.schemeId = schemeId;
    }

    /**
     * Only the scheme id is passed. It is set on the program's special search card before the fragment is returned.
     */
    @Override
    public final Fragment createFragment() {
        SearchScreen specialSearchCardFragment = new SearchScreen();
        SchemeId schemeId = this.schemeId;
        // Throws on a null id, so no search card is returned.
        Intrinsics.checkNotNullParameter(schemeId, "<set-?>");
        specialSearchCardFragment.setSchemeId(schemeId);
        return specialSearchCardFragment;
    }
}
