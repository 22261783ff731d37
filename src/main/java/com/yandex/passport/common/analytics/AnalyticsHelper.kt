package com.yandex.passport.common.analytics

import android.content.Context
import io.appmetrica.analytics.AppMetricaYandex

/** The analytics identifiers that the library hands on: this device's, as the analytics SDK knows it. */
class AnalyticsHelper(private val context: Context) {
    fun getDeviceId(): String? = AppMetricaYandex.getDeviceId(context)
}
