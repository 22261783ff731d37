/*
 * Builds a slide transaction into the card container that opens a RouteDetailsScreen for one
 * RouteWithAlternatives and a Joda-Time Instant. Both values are captured by the constructor. On
 * each call, createFragment checks them and sets them on a new screen, the route first.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import app.bindings.RouteDetailsScreen;

import ru.yandex.metro.R;
import app.route.duration.RouteWithAlternatives;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Instant;

public final class MasterNavigator$goToDetailedRoute$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final RouteWithAlternatives routeDetails;
    /**
     * Although named options, this holds an Instant, which createFragment passes on as the route's
     * start time.
     */
    public final Instant options;

    public MasterNavigator$goToDetailedRoute$1$invoke$$inlined$pushFragmentTransaction$1(String str, RouteWithAlternatives routeDetails, Instant routeOptions) {
        super(str, Integer.valueOf(R.id.card_fragment_container), TransitionAnimations.SLIDE);
        this.routeDetails = routeDetails;
        this.options = routeOptions;
    }

    /**
     * The route goes to the program's route details card with its start time (the options). Both
     * are set before the fragment is returned.
     */
    @Override
    public final Fragment createFragment() {
        RouteDetailsScreen detailedRouteFragment = new RouteDetailsScreen();
        RouteWithAlternatives routeDetails = this.routeDetails;
        // Each check throws on null. A null start time therefore aborts after the route is already
        // set on a fragment that is then discarded.
        Intrinsics.checkNotNullParameter(routeDetails, "<set-?>");
        detailedRouteFragment.setRouteDetails$app(routeDetails);
        Instant routeOptions = this.options;
        Intrinsics.checkNotNullParameter(routeOptions, "<set-?>");
        detailedRouteFragment.setRouteStartTime$app(routeOptions);
        return detailedRouteFragment;
    }
}
