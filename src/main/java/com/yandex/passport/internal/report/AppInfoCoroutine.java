/*
 * Runs as a coroutine body that builds a map of app version, analytics device id and uuid, SDK
 * level, manufacturer and model. create copies the captured Context into a fresh instance, and
 * invoke chains create with invokeSuspend. invokeSuspend never suspends and returns the map
 * directly, putting "Unknown" in place of a missing version, device id or uuid.
 */
package com.yandex.passport.internal.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import io.appmetrica.analytics.AppMetricaYandex;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Collects application and device details attached to reports.
 */
public final class AppInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Context used for the package manager and analytics lookups; create carries it into each new
     * copy.
     */
    public final Context $context;

    public AppInfoCoroutine(Context context, Continuation completion) {
        super(2, completion);
        $context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppInfoCoroutine($context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppInfoCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.$context;
        // Rethrows if the coroutine was resumed with a failed result, before any lookup runs.
        ResultKt.throwOnFailure(obj);
        PackageInfo packageInfo = null;
        try {
            // 128 = PackageManager.GET_META_DATA
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        } catch (Exception e) {
            // version stays unknown
        }

        // Default for a failed lookup or a null versionName, so either case yields app_version
        // "Unknown".
        String versionName = "Unknown";
        if (packageInfo != null) {
            String packageVersionName = packageInfo.versionName;
            if (packageVersionName != null) {
                versionName = packageVersionName;
            }
        }

        // Either id may be null here; the map below substitutes "Unknown" for null.
        String deviceId = AppMetricaYandex.getDeviceId(context);
        String uuid = AppMetricaYandex.getUuid(context);
        // Manufacturer and model go in as read, with no "Unknown" fallback; sdk is the API level
        // turned into text, for example "33".
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("app_version", versionName)
                , new Pair("device_id", deviceId != null ? deviceId
                : "Unknown"), new Pair("uuid", uuid != null ? uuid : "Unknown"), new Pair("sdk", String.valueOf(Build.VERSION.SDK_INT)), new Pair("manufacturer", Build.MANUFACTURER), new Pair("model", Build.MODEL)});
    }
}
