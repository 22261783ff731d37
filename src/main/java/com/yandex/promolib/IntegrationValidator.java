/*
 * Checks at run time that the host app's manifest wires the library up as expected, and throws an
 * exception describing the first mismatch it finds. When ValidationSwitch allows it, checkValidity
 * runs a fixed sequence of checks: required library classes, the YPLService metadata, the absence
 * of the old sync receiver, the content provider, the sync services, and the app's permission
 * declarations and requests. Every check asks PackageManager about the app's own package. Service
 * and receiver lookups pin their intent to that package and pass each match to a handler built
 * with this validator.
 */
package com.yandex.promolib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.impl.ValidationSwitch;
import com.yandex.promolib.service.YPLCommandsService;
import com.yandex.promolib.service.YPLService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.ApiLevelException;
import unnamed.BuildTypeException;
import unnamed.ComponentHandler;
import unnamed.DeclaredPermissionException;
import unnamed.DeprecatedSyncServices;
import unnamed.IntegrationException;
import unnamed.LegacyPermissionException;
import unnamed.LegacyPermissions;
import unnamed.ProcessNameException;
import unnamed.ReceiverHandler;
import unnamed.RequiredPermissionException;
import unnamed.RequiredPermissions;
import unnamed.ServiceHandler;
import unnamed.SyncServicesActions;

public class IntegrationValidator {
    /**
     * Actions that must each resolve to at least one service in the app's own package; a missing
     * one is reported against YPLCommandsService.
     */
    private static final HashSet<String> SYNC_SERVICES_ACTIONS = new SyncServicesActions();
    /**
     * Class names of services that must not resolve in the app's package; any match is reported
     * with its class name.
     */
    private static final HashSet<String> DEPRECATED_SYNC_SERVICES = new DeprecatedSyncServices();
    /**
     * Used by two checks: every entry must be requested by the app, and no entry may be declared
     * by the app as its own permission.
     */
    private static final List<String> LEGACY_PERMISSIONS = new LegacyPermissions();
    private static final List<String> REQUIRED_PERMISSIONS = new RequiredPermissions();

    /**
     * Builds the authority from the package name, so the provider must be registered under exactly
     * that authority; resolveContentProvider returns null otherwise.
     */
    private void checkContentProvider(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final String authority = YPLContentProvider.buildUri(context.getPackageName()).getAuthority();

        ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, 0);

        if (providerInfo == null) {
            throw new IntegrationException("Invalid android:authorities for YPLContentProvider. Please set android:authorities value to ${applicationId}.YPLContentProvider");
        }

        if (providerInfo.readPermission != null) {
            throw new IntegrationException("Remove readPermissions from content provider description.");
        }

        if (providerInfo.writePermission != null) {
            throw new IntegrationException("Remove writePermissions from content provider description.");
        }
        // Fails unless the provider runs in a process whose name ends with ":yandexplib", for
        // example "com.example.app:yandexplib".
        checkProcessName(providerInfo.processName, providerInfo.name);
    }

    private void checkDeprecatedSynchronizationService(Context context, Intent intent, String componentName) {
        if (hasService(context, intent)) {
            throw new IntegrationException(componentName, "Remove " + componentName + " from your manifest!");
        }
    }

    /**
     * Throws once, listing every entry of LEGACY_PERMISSIONS that the app does not request.
     */
    private void checkHaveUsesPermissions(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // When the app requests no permissions, the array is null and every entry is missing.
            // A failed package lookup is swallowed and passes.
            final List<String> deprecatedPermissions = new ArrayList<String>(LEGACY_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                deprecatedPermissions.removeAll(Arrays.asList(packageInfo.requestedPermissions));
            }
            if (deprecatedPermissions.size() > 0) {
                throw new LegacyPermissionException(deprecatedPermissions.toString());
            }
        } catch (PackageManager.NameNotFoundException ignore) {

        }
    }

    /**
     * Looks the class up by name and throws IllegalStateException with setup guidance if it cannot
     * be loaded.
     */
    public static void checkImportantPromolibClasses() {
        if (!isClassExisting("com.yandex.promolib.YPLConfiguration")) {
            throw new IllegalStateException("" +
                    "\n" +
                    "Class com.yandex.promolib.YPLConfiguration isn't found.\n" +
                    "Perhaps this is due to obfuscation.\n" +
                    "If you build your application with ProGuard,\n" +
                    "you need to keep the YPLConfiguration class.\n" +
                    "Please try to use the following lines of code:\n" +
                    "##########################################\n" +
                    "-keep public class com.yandex.promolib.YPLConfiguration {\n" +
                    "   public <methods>;\n" +
                    "}\n" +
                    "##########################################");
        }
    }

    private void checkMainService(Context context) {
        try {
            final ComponentName component = new ComponentName(context, YPLService.class);
            final ServiceInfo serviceInfo = context.getPackageManager()
                    .getServiceInfo(component, PackageManager.GET_META_DATA);
            checkPermission(serviceInfo.permission, serviceInfo.name);
            Bundle bundle = serviceInfo.metaData;
            if (bundle == null) {
                throw new IntegrationException(
                        YPLService.class.getName(), "You should set promolib:API:LEVEL and promolib:BUILD_TYPE in service metadata");
            }
            // containsKey is checked before getInt because getInt returns 0 for a missing key,
            // which would otherwise look like a wrong API level instead of a missing one.
            if (!bundle.containsKey("promolib:API:LEVEL")) {
                throw new IntegrationException(
                        component.toString(), "You should set promolib:API:LEVEL");
            }
            int api_level = bundle.getInt("promolib:API:LEVEL");
            if (api_level != YPLGlobalConfiguration.getLibraryApiLevel()) {
                throw new ApiLevelException(String.valueOf(api_level));
            }
            if (!bundle.containsKey("promolib:BUILD_TYPE")) {
                throw new IntegrationException(
                        component.toString(), "You should set promolib:BUILD_TYPE");
            }
            int buildType = bundle.getInt("promolib:BUILD_TYPE");
            if (buildType != YPLGlobalConfiguration.getBuildType()) {
                throw new BuildTypeException(String.valueOf(buildType));
            }
        } catch (Exception e) {
            throw new IntegrationException(YPLService.class.getName(), e.getMessage());
        }
    }

    /**
     * Throws on the first permission the app declares whose name is in LEGACY_PERMISSIONS;
     * requesting such a permission is not affected here.
     */
    private void checkNoDeclaredPermissions(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.permissions != null) {
                for (PermissionInfo deprecatedPermission : packageInfo.permissions) {
                    if (LEGACY_PERMISSIONS.contains(deprecatedPermission.name)) {
                        throw new DeclaredPermissionException(deprecatedPermission.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {

        }
    }

    /**
     * Either throws or returns true; a service declared with any permission attribute fails.
     */
    public final boolean checkPermission(final String permission, final String serviceName) {
        if (permission != null) {
            throw new IntegrationException("Remove permissions from " + serviceName + " description.");
        }
        return true;
    }

    /**
     * processName must be non-null; prefix only labels the thrown ProcessNameException.
     */
    public final boolean checkProcessName(final String processName, final String prefix) {
        if (!processName.endsWith(":yandexplib")) {
            throw new ProcessNameException(prefix);
        }
        return true;
    }

    private void checkSynchronizationService(Context context, Intent intent, String componentName) {
        if (!hasService(context, intent)) {
            throw new IntegrationException(componentName, "Add action " + intent.getAction() + " to " + componentName + " in your manifest!");
        }
    }

    /**
     * Required actions are checked before deprecated services, so a missing action is reported
     * even when a deprecated service is also present.
     */
    private void checkSynchronizationServices(Context context) {
        for (String action : SYNC_SERVICES_ACTIONS) {
            checkSynchronizationService(context, new Intent(action), YPLCommandsService.class.getSimpleName());
        }
        for (String deprecatedService : DEPRECATED_SYNC_SERVICES) {
            final Intent intent = new Intent();
            intent.setClassName(context, deprecatedService);
            checkDeprecatedSynchronizationService(context, intent, deprecatedService);
        }
    }

    private void checkYPLReceiver(Context context) {
        final Intent intent = new Intent();
        intent.setClassName(context, "com.yandex.promolib.sync.YPLSyncReceiver");
        if (hasReceiver(context, intent)) {
            throw new IntegrationException("com.yandex.promolib.sync.YPLSyncReceiver", "Remove this component from your manifest!");
        }
    }

    /**
     * Handlers run on every match before presence is reported, including matches that the caller
     * then treats as an error.
     */
    private boolean hasComponent(Context context, List<ResolveInfo> components, ComponentHandler handler) {
        if (components.size() > 0) {
            for (ResolveInfo component : components) {
                handler.handle(context, component);
            }
            return true;
        }
        return false;
    }

    private boolean hasReceiver(Context context, Intent intent) {
        final PackageManager pm = context.getPackageManager();
        final String defaultPackage = context.getPackageName();
        intent.setPackage(defaultPackage);
        return hasComponent(context, pm.queryBroadcastReceivers(intent, 0), new ReceiverHandler(this));
    }

    /**
     * setPackage changes the caller's intent, so the query only matches components of this app.
     */
    private boolean hasService(Context context, Intent intent) {
        final PackageManager pm = context.getPackageManager();
        final String defaultPackage = context.getPackageName();
        intent.setPackage(defaultPackage);
        return hasComponent(context, pm.queryIntentServices(intent, 0), new ServiceHandler(this));
    }

    /**
     * Class.forName also initializes the class when it is found.
     */
    public static boolean isClassExisting(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Each REQUIRED_PERMISSIONS entry must be requested, and the first missing one is reported. If
     * the lookup fails, nothing is checked.
     */
    void checkRequiredPermissions(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            final List<String> requiredPermissions = packageInfo.requestedPermissions != null
                    ? Arrays.asList(packageInfo.requestedPermissions) : new ArrayList<String>();
            for (String requiredPermission : REQUIRED_PERMISSIONS) {
                if (!requiredPermissions.contains(requiredPermission)) {
                    throw new RequiredPermissionException(requiredPermission);
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {

        }
    }

    /**
     * The checks run in this order and the first failure throws, so the checks after it do not
     * run; nothing is checked when the switch is off.
     */
    public void checkValidity(final Context context) {
        if (ValidationSwitch.isEnabled(context)) {
            checkImportantPromolibClasses();
            checkMainService(context);
            checkYPLReceiver(context);
            checkContentProvider(context);
            checkSynchronizationServices(context);
            checkNoDeclaredPermissions(context);
            checkHaveUsesPermissions(context);
            checkRequiredPermissions(context);
        }
    }
}
