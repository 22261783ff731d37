/*
 * Forwards each received broadcast to SearchLib as a single flag saying whether a network is
 * available now, without looking at the intent's contents.
 */
package ru.yandex.searchlib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NetworkUtils;
import unnamed.SearchLib;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SearchLib.onNetworkStateChanged(NetworkUtils.isNetworkAvailable(context));
    }
}
