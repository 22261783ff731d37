package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import ru.yandex.metro.R;
import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoCardInfo;
import ru.yandex.metro.ad.ui.metrokit.details.PromoDetailsSource;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import promodetails.PromoDetailsFragment;

/**
 * Shows promo details along with their source, in the card container with a slide.
 */
public final class MasterNavigator$openPromoDetails$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final PromoCardInfo promoInfo;
    public final PromoDetailsSource source;

    public MasterNavigator$openPromoDetails$1$invoke$$inlined$pushFragmentTransaction$1(String str, PromoCardInfo promoCardInfo, PromoDetailsSource promoDetailsSource) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.promoInfo = promoCardInfo;
        this.source = promoDetailsSource;
    }

    /**
     * Promo info is set in slot 0 and the source in slot 1. These indexes must match the order of
     * PromoDetailsFragment.properties.
     */
    @Override
    public final Fragment createFragment() {
        PromoDetailsFragment promoDetailsFragment = new PromoDetailsFragment();
        PromoCardInfo promoCardInfo = this.promoInfo;
        Intrinsics.checkNotNullParameter(promoCardInfo, "<set-?>");
        promoDetailsFragment.promoInfoDelegate.setValue(promoDetailsFragment, PromoDetailsFragment.properties[0], promoCardInfo);
        PromoDetailsSource promoDetailsSource = this.source;
        Intrinsics.checkNotNullParameter(promoDetailsSource, "<set-?>");
        promoDetailsFragment.sourceDelegate.setValue(promoDetailsFragment, PromoDetailsFragment.properties[1], promoDetailsSource);
        return promoDetailsFragment;
    }
}
