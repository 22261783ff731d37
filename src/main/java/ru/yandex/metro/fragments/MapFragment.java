package ru.yandex.metro.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import unnamed.NetworkUtils;
import unnamed.Station;

/**
 * The older version's scheme screen: the From/To selection on the shown scheme, and the route
 * between them, requested again (by its two broadcast receivers) when the scheme is updated or the
 * network comes back.
 */
public class MapFragment extends Fragment {
    /** Sent when the shown scheme was updated (the action's name is not in the project). */
    public static final String ACTION_SCHEME_UPDATED = "ru.yandex.metro.action.SCHEME_UPDATED";
    private static final String ARG_SCHEME = "scheme";

    private Selection selection = new Selection();
    private SchemeView mapView;
    private Route route;
    private boolean routeRequested;

    private final BroadcastReceiver schemeUpdatedReceiver = new SchemeUpdatedReceiver(this);
    private final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        mapView = new SchemeView(inflater.getContext(), args == null ? null : args.getString(ARG_SCHEME));
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        ContextCompat.registerReceiver(context, schemeUpdatedReceiver, new IntentFilter(ACTION_SCHEME_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(context, connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = requireContext();
        context.unregisterReceiver(schemeUpdatedReceiver);
        context.unregisterReceiver(connectivityReceiver);
    }

    /** Redraws the scheme and, when both stations are chosen, asks for their route again. */
    public void refresh(boolean force, boolean notifyUser) {
        if (force) {
            route = null;
        }
        if (selection.from != null && selection.to != null && route == null) {
            routeRequested = true;
            requestRoute(this, selection.from, selection.to, notifyUser);
        }
        if (mapView != null) {
            mapView.invalidate();
        }
    }

    public static Selection getSelection(MapFragment fragment) {
        return fragment.selection;
    }

    public static SchemeView getMapView(MapFragment fragment) {
        return fragment.mapView;
    }

    public static boolean isRouteRequested(MapFragment fragment) {
        return fragment.routeRequested;
    }

    public static void setRouteRequested(MapFragment fragment, boolean requested) {
        fragment.routeRequested = requested;
    }

    public static Route getRoute(MapFragment fragment) {
        return fragment.route;
    }

    /** The route from one station to the other on the selected scheme; the request ends here. */
    public static void requestRoute(MapFragment fragment, Station from, Station to, boolean notifyUser) {
        fragment.route = new Route(fragment.selection.scheme, from, to);
        fragment.routeRequested = false;
        if (fragment.mapView != null) {
            fragment.mapView.invalidate();
        }
    }

    /** The chosen From and To stations and the scheme they are on. */
    public static final class Selection {
        public Station from;
        public Station to;
        private String scheme;

        public boolean isSchemeSet() {
            return scheme != null;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }

    /** The view that shows the scheme (its drawing is the older renderer's, which is not in the project). */
    public static final class SchemeView extends View {
        private final String scheme;

        SchemeView(Context context, String scheme) {
            super(context);
            this.scheme = scheme;
        }

        public String getScheme() {
            return scheme;
        }
    }

    /** A route between two stations of a scheme. */
    public static final class Route {
        final String scheme;
        final Station from;
        final Station to;

        Route(String scheme, Station from, Station to) {
            this.scheme = scheme;
            this.from = from;
            this.to = to;
        }
    }

    public static class SchemeUpdatedReceiver extends BroadcastReceiver {

        final MapFragment fragment;

        public SchemeUpdatedReceiver(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing happens until both the selection and the map view exist, since the scheme is
            // copied from the map view.
            if (!(MapFragment.getSelection(this.fragment) == null || MapFragment.getMapView(this.fragment) == null)) {
                // An already set scheme is kept.
                if (!MapFragment.getSelection(this.fragment).isSchemeSet()) {
                    MapFragment.getSelection(this.fragment).setScheme(MapFragment.getMapView(this.fragment).getScheme());
                }
                if (!MapFragment.isRouteRequested(this.fragment)) {
                    // Users are notified unless the sender puts notify_user false.
                    this.fragment.refresh(true, intent.getBooleanExtra("notify_user", true));
                }
            }
        }
    }

    public static class ConnectivityReceiver extends BroadcastReceiver {

        final MapFragment fragment;

        public ConnectivityReceiver(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = null;
            if (intent != null) {
                str = intent.getAction();
            }
            // Retries a route only on a connectivity change, when no route exists, no request is in
            // flight, and the network is up again.
            if (!MapFragment.isRouteRequested(this.fragment) && "android.net.conn.CONNECTIVITY_CHANGE".equals(str) && MapFragment.getRoute(this.fragment) == null && NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
                Station station = MapFragment.getSelection(this.fragment).from;
                Station station2 = MapFragment.getSelection(this.fragment).to;
                if (!(station == null || station2 == null)) {
                    // The flag is set before the request so later connectivity broadcasts do not start
                    // a second request for the same pair.
                    MapFragment.setRouteRequested(this.fragment, true);
                    MapFragment.requestRoute(this.fragment, station, station2, true);
                }
            }
        }
    }
}
