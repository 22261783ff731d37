package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.search.domain.model.SearchOptions;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import search.SearchFragment;

/**
 * Opens search in the card container with a slide, carrying its options.
 */
public final class MasterNavigator$goToSearch$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final SearchOptions searchOptions;

    public MasterNavigator$goToSearch$1$invoke$$inlined$pushFragmentTransaction$1(String str, SearchOptions searchOptions) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.searchOptions = searchOptions;
    }

    /**
     * The options go into property slot 0 of each new SearchFragment. The same captured options
     * object is handed to every fragment built.
     */
    @Override
    public final Fragment createFragment() {
        SearchFragment searchFragment = new SearchFragment();
        SearchOptions searchOptions = this.searchOptions;
        Intrinsics.checkNotNullParameter(searchOptions, "<set-?>");
        searchFragment.searchOptionsDelegate.setValue(searchFragment, SearchFragment.properties[0], searchOptions);
        return searchFragment;
    }
}
