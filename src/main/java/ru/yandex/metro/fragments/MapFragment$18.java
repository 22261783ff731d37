package ru.yandex.metro.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MapFragment;
import unnamed.NetworkUtils;
import unnamed.Station;

public class MapFragment$18 extends BroadcastReceiver {

    final MapFragment fragment;

    public MapFragment$18(MapFragment fragment) {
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
