/*
 * Locates and controls instances of the library's background service across installed packages.
 * Candidates come from querying services that match the base intent for this package's scheme URI.
 * They are filtered by package, internet permission and matching build type, then collected into a
 * sorted set whose last element supplies the master component. When no candidate exists, the local
 * YPLService is used instead. Other helpers list or stop running instances, and start this
 * package's own cleanup, search and synchronization services with cause and payload extras.
 */
package com.yandex.promolib.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.YPLGlobalConfiguration;
import com.yandex.promolib.YPLGlobalConfiguration.VersionInfo;
import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.service.IYPLService;
import com.yandex.promolib.service.YPLService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.bpp;
import unnamed.bpr;

public final class ServiceUtils {

	private final static String TAG = ServiceUtils.class.getSimpleName();

	public final static String YPL_SERVICE_SCHEME = "promolib://";

	public static final String YPL_META_KEY_API_KEY = "promolib:API:KEY";
	
	public static final String YPL_META_KEY_APP_ID = "promolib:APP:ID";
	
	public static final String YPL_META_KEY_BUILD_TYPE = "promolib:BUILD_TYPE";
	
	public static final String YPL_META_KEY_API_VERSION_LEVEL = "promolib:API:LEVEL";
	
	private ServiceUtils() {
	}
	
	/**
	 * Scans the running services and keeps those whose class name equals YPLService's name,
	 * whatever their package; the list can be empty.
	 */
	public final static List findSuitableRunningYPLServices(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ComponentName> result = new ArrayList<ComponentName>();
		for (ActivityManager.RunningServiceInfo serviceInfo : am.getRunningServices(Integer.MAX_VALUE)) {
			String classname = serviceInfo.service.getClassName();
			String serviceClassname = YPLService.class.getName();
			if (serviceClassname.equals(classname)) {
				result.add(serviceInfo.service);
			}
		}
		return result;
	}

	/**
	 * Takes the last, greatest element of the sorted candidate set, excluding thisPackage; with an
	 * empty set it falls back to a non-null component for YPLService in the calling package.
	 */
	public final static ComponentName findSuitableYPLMasterComponent(Context context, String thisPackage) {
		SortedSet set = getServicesListSortedByPriority(context, thisPackage);
		return set.isEmpty() ? new ComponentName(context, YPLService.class) : ((bpr) set.last()).c;
	}

    public final static String findSuitableYPLMasterPkg(Context context, String thisPackage) {
        ComponentName componentName = findSuitableYPLMasterComponent(context, thisPackage);
        return componentName != null ? componentName.getPackageName() : null;
    }

	/**
	 * Resolves the master with a null package, so no package is excluded and this app's own
	 * service can be chosen.
	 */
	public final static Intent findSuitableYPLService(Context context) {
		String currentPackageName = context.getPackageName();
		Intent intent = new Intent(IYPLService.class.getName(), Uri.parse(YPL_SERVICE_SCHEME + currentPackageName));
		ComponentName cmp = findSuitableYPLMasterComponent(context, null);
		if (cmp != null) {
			intent.setComponent(cmp);
		}
		return intent;
	}

	/**
	 * Copies the c field of each candidate in the set's sorted order; an empty set ends the loop
	 * at once and yields an empty list.
	 */
	public static List getAllYPLServices(Context context, String thisPackage) {
		List listAllServices = new ArrayList();
		Iterator iterator = getServicesListSortedByPriority(context, thisPackage).iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			bpr serviceItem = (bpr) iterator.next();
			listAllServices.add(serviceItem.c);
		} while (true);
		return listAllServices;
	}
	
	/**
	 * Action is the IYPLService class name and data is the scheme followed by this package name,
	 * the same intent shape as findSuitableYPLService, plus the stopped-package flag.
	 */
	public static Intent getBaseIntentToConnect(Context context) {
		Intent intent = new Intent(IYPLService.class.getName(), Uri.parse((new StringBuilder()).append(YPL_SERVICE_SCHEME).append(context.getPackageName()).toString()));
		includeStoppedPackages(intent);
		return intent;
	}

	/**
	 * Skips services in packageName (a null name excludes none, since equals(null) is false),
	 * packages without internet permission, and packages whose library build type differs from
	 * this one. Each survivor is stored with its library version and its first-install-or-update
	 * time.
	 */
	private static SortedSet getServicesListSortedByPriority(Context context, String packageName) {
		java.util.TreeSet treeset = new java.util.TreeSet();
		for (Iterator iterator = queryServicesByIntent(context, getBaseIntentToConnect(context)).iterator(); iterator.hasNext();) {
			ResolveInfo resolveinfo = (ResolveInfo) iterator.next();
			if (!resolveinfo.serviceInfo.packageName.equals(packageName)) {
				String servicePackage = resolveinfo.serviceInfo.packageName;
				android.content.pm.PackageManager packagemanager = context.getPackageManager();
				if (PermissionUtils.hasInternet(packagemanager, servicePackage)) {
					VersionInfo versioninfo = YPLGlobalConfiguration.libVersion(context, resolveinfo.serviceInfo);
					int version = versioninfo.getVersion();
					if (versioninfo.getBuildType() == YPLGlobalConfiguration.getBuildType()) {
						long installTime = PackageUtils.getFirstInstalledOrUpdatedTimeOfApplication(packagemanager, servicePackage);
						treeset.add(new bpr(version, installTime, new ComponentName(servicePackage, resolveinfo.serviceInfo.name), new bpp(null), null));
					}
				}
			}
		}

		return treeset;
	}

	public final static void includeStoppedPackages(Intent intent) {
		// The flag is added only when the API level check for 11 passes.
		if (Utils.apiStrictlyIsAchieved(11)) {
			intent.addFlags(32);
		}
	}

	public static List queryServicesByIntent(Context context, Intent intent) {
		List resultReceived = context.getPackageManager().queryIntentServices(intent, 128);
		// A null result from the package manager becomes an empty list, so callers can iterate
		// without a null check.
		if(null==resultReceived){ resultReceived = new ArrayList(); }
		return resultReceived;
	}

    /**
     * Запускает сервис очистки кампаний, когда требуется очистка репортов.
     *
     * @param context
     *            Контекст
     */
    public final static void startCleanupAdsThroOverflow(Context context, Campaign orAttachedCampaign, YPLConfiguration configuration) {
        // Sync data is the configuration UUID, and optional data is the campaign's banner host, so
        // both arguments are dereferenced and must be non-null.
        Intent intent = new Intent("com.yandex.promolib.intent.action.YPLCleanupAdsService");
        intent.setPackage(context.getPackageName());
        intent.putExtra("CAUSE",
                "CAUSE_REPORTS_NEED_CLEANUP");
        intent.putExtra("SYNC_FROM_PKG", context.getPackageName());
        intent.putExtra("SYNC_DATA", configuration.getUUID());
        intent.putExtra("OPTIONAL_SYNC_DATA", orAttachedCampaign.getHosts().getBannerHost());
        if(context != null){ context.startService(intent); }
    }

    /**
     * Запускает сервис поиска данных.
     *
     * @param context
     *            Контекст
     */
    public final static void startDataSearchService(Context context) {
        // Restricting the intent to this package means only the app's own handler receives it.
        Intent intent = new Intent("com.yandex.promolib.intent.action.YPLBackupDataService");
        intent.setPackage(context.getPackageName());
        intent.putExtra("CAUSE", "EXTRA_VALUE_CAUSE_FIND_DATA");
        context.startService(intent);
    }

    /**
     * Запускает сервис синхронизации из-за неактивного баннера.
     *
     * @param context
     *     контекст
     * @param syncData
     *     данные синхронизации
     */
    public static final void startSyncAdsThroInactiveCampaign(Context context, String syncData) {
        // Sends the plain syncData string as SYNC_DATA with cause CAUSE_BANNER_INACTIVE, addressed
        // to this package only.
        Intent intent = new Intent("com.yandex.promolib.intent.action.YPLSynchronizingAdsService");
        intent.setPackage(context.getPackageName());
        intent.putExtra("CAUSE", "CAUSE_BANNER_INACTIVE");
        intent.putExtra("SYNC_FROM_PKG", context.getPackageName());
        intent.putExtra("SYNC_DATA", syncData);
        if(context != null){ context.startService(intent); }
    }

    /**
     * Синхронизировать новые кампании через сервис синхронизации
     *
     * @param context
     *     контекст
     * @param cv
     *     данные обновления
     */
    public static final void startSyncAdsThroNewCampaign(Context context, ContentValues cv) {
        Intent intent = new Intent("com.yandex.promolib.intent.action.YPLSynchronizingAdsService");
        intent.setPackage(context.getPackageName());

        intent.putExtra("CAUSE", "CAUSE_NEW_CAMPAIGNS");
        intent.putExtra("SYNC_FROM_PKG", context.getPackageName());

        // The single ContentValues is wrapped in a one-element list because SYNC_DATA is sent as a
        // parcelable array list extra.
        ArrayList<ContentValues> list = new ArrayList<ContentValues>();
        list.add(cv);

        intent.putParcelableArrayListExtra("SYNC_DATA", list);
        if(context != null){ context.startService(intent); }
    }
	
    /**
     * Stops every running YPLService instance outside pkg and reports whether any instance from
     * pkg was found running.
     */
    public static final boolean stopYplRunningServicesSelf(Context context, String pkg) {
        List runningServices = findSuitableRunningYPLServices(context);
        boolean foundSelf = false;
        for (Iterator iterator = runningServices.iterator(); iterator.hasNext();) {
            ComponentName cn = (ComponentName) iterator.next();
            Intent serviceIntent = new Intent(IYPLService.class.getName());
            serviceIntent.setComponent(cn);
            if (cn.getPackageName().equals(pkg)) {
                foundSelf = true;
            } else {
                // Exceptions from stopService are ignored, so one failure does not stop the
                // remaining instances from being stopped.
                try {
                    context.stopService(serviceIntent);
                } catch (Exception e) {
                }
            }
        }

        return foundSelf;
    }
}
