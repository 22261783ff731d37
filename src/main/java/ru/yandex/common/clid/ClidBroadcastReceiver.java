package ru.yandex.common.clid;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.SlExecutors;

public class ClidBroadcastReceiver extends BroadcastReceiver {

  public static final int initialIndex = 0;

  public static void notifyAppsWithSearchLib(final Context context, final String... apps) {
    HashSet<String> clidPackages;

    // With no apps given, package lookup and reporting are skipped entirely.
    if (apps.length <= 0) {
      return;
    }
    try {
      // The lookup set joins packages with a clid service and those with a clid receiver;
      // IncompatibleAppException aborts the whole call after refreshing notification state.
      clidPackages = ClidUtils.getClidServicePackages(context);
      final HashSet<String> receiverPackages = ClidUtils.getClidReceiverPackages(context);
      clidPackages.addAll(receiverPackages);
    } catch (final IncompatibleAppException e) {
      clidPackages = null;
      int level = Log.level;
      NotificationStarterHelper.updateNotificationState(context);
    }

    if (clidPackages == null) {
      return;
    }
    int clidPackagesFound = 0;
    // Each listed app found in the set is reported on its own, so an app listed twice is reported
    // twice.
    for (final String app : apps) {
      if (clidPackages.contains(app)) {
        int level = Log.level;
        final MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        final ParamsBuilder builder = MetricaLogger.createParamsBuilder(1);
        builder.params.put("application", app);
        metricaLogger.reportEvent("searchlib_app_with_sl_installed", builder);
        clidPackagesFound++;
      }
    }

    // The update request and notification refresh happen once per call, not once per found app.
    if (clidPackagesFound > 0) {
      final Context appContext = context.getApplicationContext();
      ClidService.requestUpdate(appContext);

      if (NotificationStarterHelper.hasUnsyncedClids(context)) {
        NotificationStarterHelper.updateNotificationState(context);
      }
    }
  }

  public static void unregisterApps(final ClidManager clidManager, final String... packages) throws InterruptedException {
    if (packages.length <= 0) {
      return;
    }

    boolean updated = false;
    for (final String packageName : packages) {
      // Blank names are skipped; removePackage runs for every other name, but the removal event is
      // reported only for packages the manager already knew.
      if (!TextUtils.isEmpty(packageName)) {
        int level = Log.level;
        if (clidManager.getClidPackages().contains(packageName)) {
          final MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
          final ParamsBuilder builder = MetricaLogger.createParamsBuilder(1);
          builder.params.put("application", packageName);
          metricaLogger.reportEvent("searchlib_app_with_sl_removed", builder);
        }
        clidManager.removePackage(packageName, true);
        updated = true;
      }
    }
    // The follow-up task on the manager's executor is queued once, after all removals.
    if (updated) {
      clidManager.executor.execute(new ClidManager.ActiveApplicationsUpdate(clidManager));
    }
  }

  /**
   * Sends broadcast only to applications which contain clid service
   * @param context - current application
   * @param action - intent action to broadcast
   */
  public static void broadcastAction(final Application context, final String action) {
    final String packageName = context.getPackageName();

    final Uri uri = Uri.parse("package:" + packageName);
    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach apps that are in the stopped state.
    final Intent intent = new Intent().setData(uri).setAction(action).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      final HashSet<String> packages = ClidUtils.getClidServicePackages(context);
      for (final String receiverPackage : packages) {
        // не следует посылать бродкаст самим себе
        if (!packageName.equals(receiverPackage)) {
          int level = Log.level;
          // Each target gets its own copy of the intent, limited to that package by setPackage.
          context.sendBroadcast(new Intent(intent).setPackage(receiverPackage));
        }
      }
    } catch (IncompatibleAppException e) {
      int level = Log.level;
      NotificationStarterHelper.updateNotificationState(context);
    } catch (final Exception e) {
      int level = Log.level;
    }
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    SearchLibInternalCommon.prepareIntent(intent);
    if (intent == null) {
      return;
    }

    intent.getAction();
    int level = Log.level;
    // goAsync keeps the broadcast open after onReceive returns; the background runnable must call
    // finish on the result.
    final PendingResult result = goAsync();
    SearchLibCommon.ensureInitialized();
    SlExecutors.cachedExecutor.execute(new ClidBroadcastReceiver$1(intent, context, result));
  }

}
