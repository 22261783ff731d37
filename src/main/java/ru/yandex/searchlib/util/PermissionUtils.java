/*
 * Permission checks for the current app. It tests runtime grants for one or many permissions
 * through PermissionChecker, and tests whether permissions are declared in the app's manifest.
 * checkAllPermissions calls checkPermission for each entry and stops at the first denial. The
 * declared set is read from PackageManager once and kept in the static cachedPermissions, guarded
 * by lock, for the rest of the process lifetime.
 */
package ru.yandex.searchlib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.yandex.searchlib.SearchLibInternalCommon;

import androidx.core.content.PermissionChecker;

public abstract class PermissionUtils {

    public static final Object lock = new Object();
    /**
     * Volatile, so a set published inside the lock is visible to threads that read it without
     * locking. It holds the declared permissions, or an empty set when none could be read.
     */
    public static volatile Set cachedPermissions;

    public static boolean checkAllPermissions(Context context, final Collection permissions) {
        int permissionsCount;
        // Null or empty input counts as all granted and returns true.
        if (permissions != null
                && !permissions.isEmpty()
                && (permissionsCount = permissions.size()) > 0) {
            final String[] permissionsArray = (String[]) permissions.toArray(new String[0]);

            if (permissionsArray != null) {
                permissionsCount = permissionsArray.length;
                if (permissionsCount > 0) {
                    for (String permission : permissionsArray) {
                        if (!checkPermission(context, permission)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static boolean checkPermission(Context context, final String permission) {
        int permissionStatus;
        try {
            // The app's own package name is passed only when the binder call comes from this
            // process. For an IPC from another process, null is passed along with the caller's pid
            // and uid.
            final String packageName = Binder.getCallingPid() == android.os.Process.myPid()
                    ? context.getPackageName()
                    : null;
            permissionStatus = PermissionChecker.checkPermission(
                    context,
                    permission,
                    Binder.getCallingPid(),
                    Binder.getCallingUid(),
                    packageName
            );
        } catch (RuntimeException e) {
            // A RuntimeException is logged and treated as a denial.
            SearchLibInternalCommon.logException(e);
            return false;
        }
        // 0 means the permission is granted
        return permissionStatus == 0;
    }

    public static boolean containsAllManifestPermissions(Context context, Set permissions) {
        if (permissions != null
                && !permissions.isEmpty()) {
            // Package info is fetched before taking the lock, so two first callers may both query
            // PackageManager. The inner null check lets only one of them publish the set.
            if (cachedPermissions == null) {
                final PackageManager pm = context.getPackageManager();
                String[] manifestPermissions = null;
                PackageInfo pInfo;
                try {
                    pInfo = pm.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_PERMISSIONS
                    );
                    if (pInfo != null) {
                        manifestPermissions = pInfo.requestedPermissions;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {

                }
                synchronized (lock) {
                    if (cachedPermissions == null) {
                        if (manifestPermissions != null && manifestPermissions.length > 0) {
                            final Set filled = new HashSet(manifestPermissions.length);
                            Collections.addAll(filled, manifestPermissions);
                            cachedPermissions = filled;
                            // The caller that builds the set answers from it directly, without
                            // reading the field again.
                            return filled.containsAll(permissions);
                        }

                        // If the package info or its permission list is missing, an empty set is
                        // cached, so every later non-empty query returns false.
                        cachedPermissions = Collections.emptySet();
                    }
                }
            }

            return cachedPermissions.containsAll(permissions);
        }

        return true;
    }

}
