/*
 * Reacts to package-change broadcasts for apps that embed the library and keeps the clid manager
 * and notification state in step. onReceive calls goAsync and hands the intent to a background
 * executor; BroadcastProcessing dispatches on the action and finishes the pending result in its
 * finally block. Installed, updated or newly available apps are matched against packages exposing
 * a clid service or receiver, logged as metrics, and trigger a ClidService update. Full removals
 * and unavailable external apps go through unregisterApps, which drops the packages from the
 * manager and queues an active-applications refresh.
 */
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

  /**
   * Checks each given package against the known clid packages and reports an install event per
   * match. If at least one matches, it requests a ClidService update and refreshes the
   * notification when clids are unsynced. With no arguments it returns at once.
   */
  public static void notifyAppsWithSearchLib(final Context context, final String... apps) {
    HashSet<String> clidPackages;

    if (apps.length <= 0) {
      return;
    }
    try {
      clidPackages = ClidUtils.getClidServicePackages(context);
      final HashSet<String> receiverPackages = ClidUtils.getClidReceiverPackages(context);
      // Service and receiver packages are merged into one set, so a package counts if it has
      // either.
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
    for (final String app : apps) {
      // Duplicates are each counted and reported; passing the same matching package twice yields
      // two events.
      if (clidPackages.contains(app)) {
        int level = Log.level;
        final MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        final ParamsBuilder builder = MetricaLogger.createParamsBuilder(1);
        builder.params.put("application", app);
        metricaLogger.reportEvent("searchlib_app_with_sl_installed", builder);
        clidPackagesFound++;
      }
    }

    if (clidPackagesFound > 0) {
      final Context appContext = context.getApplicationContext();
      ClidService.requestUpdate(appContext);

      if (NotificationStarterHelper.hasUnsyncedClids(context)) {
        NotificationStarterHelper.updateNotificationState(context);
      }
    }
  }

  /**
   * Removes each non-empty package name from the clid manager, reporting a removal event only for
   * names the manager currently lists. Unlisted names are still removed, and any removal queues
   * one refresh after the loop.
   */
  public static void unregisterApps(final ClidManager clidManager, final String... packages) throws InterruptedException {
    if (packages.length <= 0) {
      return;
    }

    boolean updated = false;
    for (final String packageName : packages) {
      if (!TextUtils.isEmpty(packageName)) {
        int level = Log.level;
        // The membership check must come before removePackage, because after removal the name
        // would no longer be listed and the event would be lost.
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
    if (updated) {
      // Queued once per call, not per package: three removed names still queue a single refresh.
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
    // The package: URI carries this app's name, and FLAG_INCLUDE_STOPPED_PACKAGES lets the
    // broadcast reach apps that are in the stopped state.
    final Intent intent = new Intent().setData(uri).setAction(action).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      final HashSet<String> packages = ClidUtils.getClidServicePackages(context);
      for (final String receiverPackage : packages) {
        // не следует посылать бродкаст самим себе
        if (!packageName.equals(receiverPackage)) {
          int level = Log.level;
          // Each recipient gets its own copy of the base intent, restricted by setPackage, so
          // every broadcast is explicit.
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
    // prepareIntent receives the intent before the null check.
    SearchLibInternalCommon.prepareIntent(intent);
    if (intent == null) {
      return;
    }

    intent.getAction();
    int level = Log.level;
    // goAsync keeps the broadcast open after onReceive returns. The matching finish call sits in
    // BroadcastProcessing's finally block and must stay there, or the system waits until the
    // broadcast times out.
    final PendingResult result = goAsync();
    // Initialization is ensured on the receiving thread before the work moves to the cached
    // executor.
    SearchLibCommon.ensureInitialized();
    SlExecutors.cachedExecutor.execute(new BroadcastProcessing(intent, context, result));
  }

  /**
   * Carries the intent, context and pending result from onReceive to a background thread.
   */
  static final class BroadcastProcessing implements Runnable {

      public final Intent val$intent;

      public final Context val$context;

      public final BroadcastReceiver.PendingResult val$result;

      public BroadcastProcessing(Intent intent, Context context, BroadcastReceiver.PendingResult pendingresult)
      {
          val$intent = intent;
          val$context = context;
          val$result = pendingresult;
      }

      @Override
      public final void run()
      {
          final BroadcastReceiver.PendingResult result = val$result;
          final Intent intent = val$intent;
          final String action = intent.getAction();
          try
          {
              if (false)
                  throw new InterruptedException();
              "Start processing ACTION: ".concat(String.valueOf(action));
              int level = Log.level;
              final Context context = val$context;
              final String intentAction = intent.getAction();
              // An early return here still passes through the finally block, which finishes the
              // pending result.
              if (TextUtils.isEmpty(intentAction))
                  return;

              final String packageName = context.getPackageName();
              final ClidManager clidManager = SearchLibInternalCommon.getClidManager();

              switch (intentAction)
              {
                  case "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_INSTALLED":
                  case "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_UPDATED":
                  case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                  {
                      // For these actions the package name is the scheme-specific part of the data
                      // URI; for example, package:com.example.app gives com.example.app. Missing
                      // data or an empty name ends handling.
                      final Uri data = intent.getData();
                      if (data == null)
                          break;

                      final String app = data.getEncodedSchemeSpecificPart();
                      if (TextUtils.isEmpty(app))
                          break;

                      // Repeats the action switch so the three actions can share the package
                      // extraction above.
                      switch (intentAction)
                      {
                          case "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_INSTALLED":
                              ClidBroadcastReceiver.notifyAppsWithSearchLib(context, app);
                              break;
                          case "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_UPDATED":
                              if (!app.isEmpty())
                              {
                                  int index = ClidBroadcastReceiver.initialIndex;
                                  HashSet<String> clidPackages;
                                  try
                                  {
                                      clidPackages = ClidUtils.getClidServicePackages(context);
                                      clidPackages.addAll(ClidUtils.getClidReceiverPackages(context));
                                  }
                                  catch (IncompatibleAppException e)
                                  {
                                      int errorLevel = Log.level;
                                      NotificationStarterHelper.updateNotificationState(context);
                                      clidPackages = null;
                                  }

                                  // Only packages exposing a clid service or receiver are handled.
                                  // If reading the set fails, it stays null and nothing beyond the
                                  // notification refresh in the catch happens.
                                  if (clidPackages != null && clidPackages.contains(app))
                                  {
                                      // обновилось другое приложение, а не наше
                                      if (!packageName.equals(app))
                                      {
                                          // Removes the updated package with false as the second
                                          // argument, unlike the true used in unregisterApps.
                                          SearchLibCommon.ensureInitialized();
                                          NotificationStarterHelper.updateNotificationState(context);
                                          clidManager.executor.execute(new ClidManager.ActiveApplicationsUpdateAfterAppUpdate(clidManager));

                                          final MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
                                          final ParamsBuilder builder = MetricaLogger.createParamsBuilder(1);
                                          builder.params.put("application", app);
                                          metricaLogger.reportEvent("searchlib_app_with_sl_updated", builder);
                                          clidManager.removePackage(app, false);
                                      }
                                      // Runs for any matching package, including this app itself.
                                      ClidService.requestUpdate(context.getApplicationContext());
                                      if (NotificationStarterHelper.hasUnsyncedClids(context))
                                          NotificationStarterHelper.updateNotificationState(context);
                                  }
                              }
                              break;
                          // Full removal takes the same path as unavailable external apps, with a
                          // single package.
                          case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                              ClidBroadcastReceiver.unregisterApps(clidManager, app);
                              break;
                          default:
                              break;
                      }
                      break;
                  }
                  case Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE:
                  {
                      // External-storage events name several packages at once in
                      // EXTRA_CHANGED_PACKAGE_LIST; a missing or empty list is ignored.
                      final String[] apps = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                      if (apps == null || apps.length == 0)
                          break;
                      ClidBroadcastReceiver.notifyAppsWithSearchLib(context, apps);
                      break;
                  }
                  case Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE:
                  {
                      final String[] packages = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                      if (packages == null || packages.length == 0)
                          break;
                      ClidBroadcastReceiver.unregisterApps(clidManager, packages);
                      break;
                  }
                  default:
                      break;
              }
          }
          catch (InterruptedException e)
          {
              // The InterruptedException declared by unregisterApps is rethrown unchecked, and the
              // finally block still finishes the pending result before it propagates.
              throw new RuntimeException("Fail to not show multiple bars", e);
          }
          finally
          {
              "Finish processing ACTION: ".concat(String.valueOf(action));
              int finishLevel = Log.level;
              // Must run on every path, including early returns and exceptions, to release the
              // broadcast held open by goAsync.
              result.finish();
          }
      }
  }
}
