/*
 * Static PackageManager helpers that find other apps in three ways: by a broadcast receiver for
 * the clid receiver action, by a service for the clid service action, and by the difference of the
 * two. A first-install-time lookup with an optional cache is included. Query failures are wrapped
 * in IncompatibleAppException, which getClidableApps turns into ClidException.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.HashSet;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;

public abstract class ClidUtils {

    /**
     * The older generation's clidable apps: packages that carry the library's clid receiver but no
     * clid service (an older library, a guess); unreadable packages throw.
     */
    public static HashSet<String> getClidableApps(Context context) throws ClidException {
        try {
            // Both sets are built new on each call, so removeAll changes only the returned set.
            HashSet<String> packages = getClidReceiverPackages(context);
            packages.removeAll(getClidServicePackages(context));
            return packages;
        } catch (IncompatibleAppException e) {
            throw new ClidException(e);
        }
    }

    public static HashSet<String> getClidServicePackages(Context context)
            throws IncompatibleAppException {
        try {
            SearchLibInternalCommon.getCommunicationConfig();
            Intent intent = new Intent("ru.yandex.searchlib.CLIDABLE");
            //noinspection ConstantConditions
            List<ResolveInfo> services = context.getPackageManager()
                    .queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS);
            HashSet<String> servicePackages = new HashSet<>(services.size());
            for (ResolveInfo resolveInfo : services) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                ApplicationInfo appInfo = serviceInfo.applicationInfo;
                if (appInfo == null || appInfo.enabled) {
                    servicePackages.add(serviceInfo.packageName);
                }
            }
            return servicePackages;
        } catch (Exception e) {
            // Any exception from the lookup, not only a checked one, comes out as
            // IncompatibleAppException.
            throw new IncompatibleAppException(e);
        }
    }

    public static long getFirstInstallTime(PackageManager packageManager, String packageName,
                                           InstallTimeCache installTimeCache) {
        // Returns the cached time if one is present; otherwise it asks PackageManager and stores
        // the answer. A package that cannot be read gives Long.MAX_VALUE, which is cached as well,
        // so later calls with the same cache do not retry it. A null cache turns caching off.
        Long result = installTimeCache != null
                ? installTimeCache.installTimes.getOrDefault(packageName, null)
                : null;
        if (result == null) {
            try {
                result = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
            } catch (Exception e1) {
                result = Long.MAX_VALUE;
            }
            if (installTimeCache != null) {
                installTimeCache.installTimes.put(packageName, result);
            }
        }
        return result;
    }

    public static HashSet<String> getClidReceiverPackages(Context context) throws IncompatibleAppException {
        // This call sits outside the try, so anything it throws passes through unwrapped, unlike
        // in getClidServicePackages.
        SearchLibInternalCommon.getCommunicationConfig();
        Intent intent = new Intent("ru.yandex.common.clid.intent.CLIDABLE");
        try {
            List<ResolveInfo> receivers = context.getPackageManager().
                    queryBroadcastReceivers(intent, 0);
            // Returns a new mutable set, which callers shrink with removeAll and remove.
            HashSet<String> clidReceivers = new HashSet<>(receivers.size());
            for (ResolveInfo resolveInfo : receivers) {
                clidReceivers.add(resolveInfo.activityInfo.packageName);
            }
            return clidReceivers;
        } catch (Exception e) {
            throw new IncompatibleAppException(e);
        }
    }
}
