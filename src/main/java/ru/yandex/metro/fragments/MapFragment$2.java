package ru.yandex.metro.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MapFragment;

public class MapFragment$2 extends BroadcastReceiver {

    final MapFragment fragment;

    public MapFragment$2(MapFragment fragment) {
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
