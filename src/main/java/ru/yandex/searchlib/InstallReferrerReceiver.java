/*
 * Receives the install-referrer broadcast and passes its intent unchanged to
 * ActivityInjector.processReferrer, which does all the processing.
 */
package ru.yandex.searchlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityInjector;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityInjector.processReferrer(intent);
    }
}
