package com.yandex.passport.internal.util

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The device's region (country) code, as the sign-in page's phone field takes it. */
object RegionCodeUtils {

    /** The SIM's country, else the network's, upper-cased; null when the device knows neither. */
    @JvmStatic
    fun getRegionCode(context: Context): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
        return code?.uppercase(Locale.ROOT)
    }
}
