package com.yandex.passport.internal.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import io.appmetrica.analytics.AppMetricaYandex;

/**
 * Collects application and device details attached to reports.
 */
public final class AppInfoCoroutine extends xb.i_2 implements Fb.n_2 {
    /**
     * Held so a fresh coroutine from create can reuse the same context.
     */
    public final Context $context;

    public AppInfoCoroutine(Context context, vb.d_2 completion) {
        super(2, completion);
        $context = context;
    }

    @Override
    public final vb.d_2 create(Object value, vb.d_2 completion) {
        return new AppInfoCoroutine($context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppInfoCoroutine) create(scope, (vb.d_2) completion)).invokeSuspend(unsigned.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.$context;
        G4.B_2.a0(obj);
        PackageInfo packageInfo = null;
        // Any lookup failure is swallowed here; the version then falls back to "Unknown" below.
        try {
            // 128 = PackageManager.GET_META_DATA
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        } catch (Exception e) {
            // version stays unknown
        }

        // "Unknown" also covers a package found without a versionName.
        String versionName = "Unknown";
        if (packageInfo != null) {
            String packageVersionName = packageInfo.versionName;
            if (packageVersionName != null) {
                versionName = packageVersionName;
            }
        }

        // A missing device id or uuid becomes "Unknown", so all six keys are always present.
        String deviceId = AppMetricaYandex.getDeviceId(context);
        String uuid = AppMetricaYandex.getUuid(context);
        return sb.A_2.K0(new rb.l_2[]{new rb.l_2("app_version", versionName)
                , new rb.l_2("device_id", deviceId != null ? deviceId
                : "Unknown"), new rb.l_2("uuid", uuid != null ? uuid : "Unknown"), new rb.l_2("sdk", String.valueOf(Build.VERSION.SDK_INT)), new rb.l_2("manufacturer", Build.MANUFACTURER), new rb.l_2("model", Build.MODEL)});
    }
}
