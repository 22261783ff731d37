package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.ad.domain.AdDetails;
import ru.yandex.metro.ad.domain.mapkit.MapKitAd;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import adcard.AdFragment;

import adsource.AdSource;

/**
 * Opens an ad card for a MapKit ad and its source, in the card container with a slide.
 */
public final class MasterNavigator$openAd$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final MapKitAd mapKitAd;
    public final AdSource source;

    public MasterNavigator$openAd$1$invoke$$inlined$pushFragmentTransaction$1(String str, MapKitAd mapKitAd, AdSource adSource) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.mapKitAd = mapKitAd;
        this.source = adSource;
    }

    /**
     * Unlike the simple-details path, the details object is built here. Each call makes a new
     * AdDetails.Mapkit and stores it in property slot 0.
     */
    @Override
    public final Fragment createFragment() {
        AdFragment adFragment = new AdFragment();
        AdDetails.Mapkit mapkit = new AdDetails.Mapkit(this.mapKitAd, this.source);
        adFragment.detailsDelegate.setValue(adFragment, AdFragment.properties[0], mapkit);
        return adFragment;
    }
}
