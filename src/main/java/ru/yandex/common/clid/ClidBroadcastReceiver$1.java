package ru.yandex.common.clid;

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

/**
 * Handles one received broadcast off the main thread and finishes its PendingResult on every path.
 */
final class ClidBroadcastReceiver$1 implements Runnable {

    public final Intent val$intent;

    public final Context val$context;

    public final BroadcastReceiver.PendingResult val$result;

    public ClidBroadcastReceiver$1(Intent intent, Context context, BroadcastReceiver.PendingResult pendingresult)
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
            // Returning here still passes through the finally block, so the broadcast is finished.
            if (TextUtils.isEmpty(intentAction))
                return;

            final String packageName = context.getPackageName();
            final ClidManager clidManager = SearchLibInternalCommon.getClidManager();

            switch (intentAction)
            {
                // These three actions carry the package as a "package:" data URI; the
                // scheme-specific part is the package name, and missing data or an empty name ends
                // processing.
                case "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_INSTALLED":
                case "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_UPDATED":
                case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                {
                    final Uri data = intent.getData();
                    if (data == null)
                        break;

                    final String app = data.getEncodedSchemeSpecificPart();
                    if (TextUtils.isEmpty(app))
                        break;

                    // The second switch on the same action lets the three cases share the data
                    // checks above.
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

                                // Only apps that expose a clid service or receiver are handled; a
                                // failed lookup refreshes notification state and ignores the
                                // update.
                                if (clidPackages != null && clidPackages.contains(app))
                                {
                                    // обновилось другое приложение, а не наше
                                    if (!packageName.equals(app))
                                    {
                                        // Work for another app's update: refresh notification
                                        // state, queue the manager task, report the event, then
                                        // drop the package with false as its flag.
                                        SearchLibCommon.ensureInitialized();
                                        NotificationStarterHelper.updateNotificationState(context);
                                        clidManager.executor.execute(new ClidManager.ActiveApplicationsUpdateAfterAppUpdate(clidManager));

                                        final MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
                                        final ParamsBuilder builder = MetricaLogger.createParamsBuilder(1);
                                        builder.params.put("application", app);
                                        metricaLogger.reportEvent("searchlib_app_with_sl_updated", builder);
                                        clidManager.removePackage(app, false);
                                    }
                                    // Runs for this package too, so updating ourselves still
                                    // requests a clid update.
                                    ClidService.requestUpdate(context.getApplicationContext());
                                    if (NotificationStarterHelper.hasUnsyncedClids(context))
                                        NotificationStarterHelper.updateNotificationState(context);
                                }
                            }
                            break;
                        // A fully removed package is unregistered through the same path as
                        // unmounted ones.
                        case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                            ClidBroadcastReceiver.unregisterApps(clidManager, app);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Storage availability broadcasts list package names in an extra instead of a data
                // URI; a null or empty list is ignored.
                case Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE:
                {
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
            throw new RuntimeException("Fail to not show multiple bars", e);
        }
        finally
        {
            "Finish processing ACTION: ".concat(String.valueOf(action));
            int finishLevel = Log.level;
            // Must run on every path; an unfinished PendingResult leaves the broadcast pending
            // until the system times it out.
            result.finish();
        }
    }
}
