package com.yandex.passport.internal.common

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import com.yandex.passport.data.network.GeoPoint

/**
 * What the VPN block check tells the backend of this device: its last known place (none without
 * the location permission or a fix), the host app's version and the SIM's country.
 */
class DeviceInfoProvider(val context: Context) {

    fun getLocation(): GeoPoint? = try {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        manager?.getProviders(true).orEmpty()
            .mapNotNull { manager?.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { GeoPoint(lat = it.latitude, lon = it.longitude) }
    } catch (e: SecurityException) {
        null
    }

    fun getAppVersion(): String? = packageInfo().versionName

    fun getAppVersionCode(): Long = packageInfo().let {
        if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong()
    }

    fun getSimRegion(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso?.takeIf { it.isNotEmpty() }

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)
}
