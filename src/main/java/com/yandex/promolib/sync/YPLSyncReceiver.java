/*
 * Forwards package-added and data-cleared broadcasts to the backup service only when
 * PackageResolver's result for the package equals this app's package name. The forwarded intent
 * carries the package, the original extras, CAUSE set to the action and this app as sender.
 */
package com.yandex.promolib.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PackageResolver;

public class YPLSyncReceiver extends BroadcastReceiver {
    @SuppressWarnings("unused")
    private static final String TAG = YPLSyncReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Intents this app sent itself carry its own package name here and are ignored, so a
        // forwarded intent is not handled again.
        final String fromPkg = intent.getStringExtra("SYNC_FROM_PKG");
        if (fromPkg != null && fromPkg.equals(context.getPackageName())) {
            return;
        }

        final String action = intent.getAction();

        // Match actions.
        final boolean shouldStartSyncService = Intent.ACTION_PACKAGE_ADDED.equals(action) ||
                Intent.ACTION_PACKAGE_DATA_CLEARED.equals(action);

        if (shouldStartSyncService) {
            final String dataString = intent.getDataString();
            // Data is a URI such as package:com.example.app, and the text after the first colon,
            // com.example.app, is kept; with no colon indexOf is -1, so the whole string is kept.
            final String pkgData = dataString.substring(dataString.indexOf(":") + 1, dataString.length());
            final String contractorPkg = PackageResolver.resolve(context, pkgData);

            if (context.getPackageName().equals(contractorPkg)) {
                // Added before the extras are copied below, so the forwarded intent carries it
                // too.
                intent.putExtra("SYNC_DATA", pkgData);

                final Intent syncIntent = new Intent(context, YPLBackupDataService.class);
                syncIntent.putExtras(intent.getExtras());

                // From current pkg. To prevent recursion.
                syncIntent.putExtra("SYNC_FROM_PKG", context.getPackageName());

                syncIntent.putExtra("CAUSE", intent.getAction());

                context.startService(syncIntent);
            }
        }
    }
}
