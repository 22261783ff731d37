/*
 * A response without ssoApps decodes to an empty list instead of failing.
 */
package com.yandex.passport.data.network

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class SsoAppsResult(
    val ssoApps: List<SsoAppData> = emptyList(),
) {
    override fun toString(): String = "Result(ssoApps=$ssoApps)"
}
