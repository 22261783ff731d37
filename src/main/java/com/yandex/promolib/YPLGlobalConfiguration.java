/*
 * Holds the library's fixed build constants and works out the version of the library shipped by
 * another package. libVersion first reads an API level and build type from a service's manifest
 * metadata. Only when those are missing or unknown does it query that package's content provider.
 * The provider path always returns a VersionInfo, falling back to UNKNOWN_LIB_VERSION and
 * UNKNOWN_BUILD_TYPE when the query fails or is empty.
 */
package com.yandex.promolib;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.impl.CursorUtils;

import java.util.Locale;

public final class YPLGlobalConfiguration {
    public static final String API_KEY = "<API_KEY>";
    public static final int BUILD_TYPE_DEBUG = 2;
    public static final int BUILD_TYPE_RELEASE = 1;
    private static final int CURRENT_BUILD_TYPE = 1;
    public static final boolean DEBUG_MODE = false;
    public static final int UNKNOWN_BUILD_TYPE = -1;
    public static final int UNKNOWN_LIB_VERSION = 1;
    public static final String YPL_PREFIX = "com.yandex.promolib";
    private static final String TAG = YPLGlobalConfiguration.class.getSimpleName();

    private YPLGlobalConfiguration() {
        super();
    }

    /**
     * Always 1, the value of BUILD_TYPE_RELEASE and CURRENT_BUILD_TYPE.
     */
    public static final int getBuildType() {
        return 1;
    }

    /**
     * Returns null, sending libVersion to the provider, when metadata is absent or either value
     * equals its unknown default; so a service that declares API level 1 is treated as declaring
     * nothing.
     */
    private static YPLGlobalConfiguration.VersionInfo getInfoFromMetadata(Context context, ServiceInfo serviceInfo) {
        YPLGlobalConfiguration.VersionInfo versionInfo = null;
        if (serviceInfo.metaData != null) {
            int version = serviceInfo.metaData.getInt("promolib:API:LEVEL", 1);
            int buildType = serviceInfo.metaData.getInt("promolib:BUILD_TYPE", -1);
            if (version != 1 && buildType != -1) {
                versionInfo = new YPLGlobalConfiguration.VersionInfo(version, buildType);
            }
        }

        return versionInfo;
    }

    /**
     * The 241 returned here is what YPLConfiguration's constructor stores under api_level.
     */
    public static int getLibraryApiLevel() {
        return 241;
    }

    /**
     * Never returns null, since the provider fallback always builds an object.
     */
    public static final YPLGlobalConfiguration.VersionInfo libVersion(Context context, ServiceInfo serviceInfo) {
        String packageName = serviceInfo.packageName;
        YPLGlobalConfiguration.VersionInfo versionInfo = getInfoFromMetadata(context, serviceInfo);
        if (versionInfo == null) {
            versionInfo = libVersionFromProvider(context, packageName);
        }

        return versionInfo;
    }

    public static YPLGlobalConfiguration.VersionInfo libVersionFromProvider(Context context, String providerPackage) {
        Cursor cursor = null;
        int version = UNKNOWN_LIB_VERSION;
        int buildType = UNKNOWN_BUILD_TYPE;
        try {
            String uri = String.format(Locale.US, YPLContentProvider.URI_LIB_VERSION, providerPackage);
            cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
            // An empty or null cursor leaves the defaults, giving VersionInfo(1, -1). The reads
            // happen in order, so if the build-type read throws, the already-read version is kept
            // alongside -1.
            if (cursor != null && cursor.moveToFirst()) {
                version = cursor.getInt(cursor.getColumnIndex("lib_version_number"));
                buildType = cursor.getInt(cursor.getColumnIndex("lib_version_build_type"));
            }
        } catch (SecurityException e) {
            // provider is not accessible, fall back to the values read so far
        } catch (Exception e) {
            // failed to read the version, fall back to the values read so far
        } finally {
            CursorUtils.closeQuietly(cursor);
        }

        return new YPLGlobalConfiguration.VersionInfo(version, buildType);
    }

    public static final class VersionInfo {
        private final int mVersion;
        private final int mBuildType;

        public VersionInfo(int version, int buildType) {
            super();
            this.mVersion = version;
            this.mBuildType = buildType;
        }

        public final int getBuildType() {
            return this.mBuildType;
        }

        public final int getVersion() {
            return this.mVersion;
        }
    }
}
