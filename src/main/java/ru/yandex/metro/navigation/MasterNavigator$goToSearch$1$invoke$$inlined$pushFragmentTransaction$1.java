/*
 * Builds a slide transaction into the card container that opens a search.SearchScreen configured
 * with SearchOptions captured at construction. This is a different class from the
 * app.special.search.SearchScreen opened by the special search card transaction.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import search.model.SearchOptions;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import search.SearchScreen;

public final class MasterNavigator$goToSearch$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Read on every createFragment call, so each screen built gets this same options object.
     */
    public final SearchOptions searchOptions;

    public MasterNavigator$goToSearch$1$invoke$$inlined$pushFragmentTransaction$1(String str, SearchOptions searchOptions) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.searchOptions = searchOptions;
    }

    /**
     * The options go into each new search screen. The same captured options
     * object is handed to every fragment built.
     */
    @Override
    public final Fragment createFragment() {
        SearchScreen searchFragment = new SearchScreen();
        SearchOptions searchOptions = this.searchOptions;
        // Throws on null options before setOptions$app is called, so no screen is returned.
        Intrinsics.checkNotNullParameter(searchOptions, "<set-?>");
        searchFragment.setOptions$app(searchOptions);
        return searchFragment;
    }
}
