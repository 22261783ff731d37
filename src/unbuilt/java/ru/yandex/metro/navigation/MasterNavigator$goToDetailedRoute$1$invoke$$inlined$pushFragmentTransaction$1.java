package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import detailedroute.DetailedRouteFragment;

import ru.yandex.metro.R;
import ru.yandex.metro.route.domain.model.RouteDetails;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import routeoptions.RouteOptions;

/**
 * Shows route details and route options in the card container with a slide.
 */
public final class MasterNavigator$goToDetailedRoute$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final RouteDetails routeDetails;
    public final RouteOptions options;

    public MasterNavigator$goToDetailedRoute$1$invoke$$inlined$pushFragmentTransaction$1(String str, RouteDetails routeDetails, RouteOptions routeOptions) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.routeDetails = routeDetails;
        this.options = routeOptions;
    }

    /**
     * Route details go into property slot 0 and options into slot 1. Swapping the indexes would
     * tie each value to the wrong delegate property. Both are set before the fragment is returned.
     */
    @Override
    public final Fragment createFragment() {
        DetailedRouteFragment detailedRouteFragment = new DetailedRouteFragment();
        RouteDetails routeDetails = this.routeDetails;
        Intrinsics.checkNotNullParameter(routeDetails, "<set-?>");
        detailedRouteFragment.routeDetailsDelegate.setValue(detailedRouteFragment, DetailedRouteFragment.properties[0], routeDetails);
        RouteOptions routeOptions = this.options;
        Intrinsics.checkNotNullParameter(routeOptions, "<set-?>");
        detailedRouteFragment.optionsDelegate.setValue(detailedRouteFragment, DetailedRouteFragment.properties[1], routeOptions);
        return detailedRouteFragment;
    }
}
