package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import advert.MapKitAd;
import app.ad.BannerAd;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import app.ad.screen.AdScreen;

import route.ad.overtop.AdPlacement;
import route.ad.overtop.OverTopBannerPresenter;

/**
 * Opens an ad card for a MapKit ad and its source, in the card container with a slide.
 */
public final class MasterNavigator$openAd$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final MapKitAd mapKitAd;
    public final AdPlacement source;

    public MasterNavigator$openAd$1$invoke$$inlined$pushFragmentTransaction$1(String str, MapKitAd mapKitAd, AdPlacement adSource) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.mapKitAd = mapKitAd;
        this.source = adSource;
    }

    /**
     * Unlike the simple-details path, the details object is built here. Each call makes a new
     * banner ad (its source as the banner position's number) and hands it to the card.
     */
    @Override
    public final Fragment createFragment() {
        AdScreen adFragment = new AdScreen();
        BannerAd mapkit = new BannerAd(this.mapKitAd, OverTopBannerPresenter.sourceNumber(this.source));
        adFragment.setPromo(mapkit);
        return adFragment;
    }
}
