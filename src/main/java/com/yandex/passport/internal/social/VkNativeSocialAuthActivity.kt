package com.yandex.passport.internal.social

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/**
 * The VK native sign-in's host (`WebcardSupplier` 2 reads [getAppId]). The VK SDK is not here, so
 * only the app id lookup is written: the host app's manifest meta-data `com.vk.sdk.AppId` (the key a
 * guess), null where it sets none.
 */
class VkNativeSocialAuthActivity : Activity() {

    companion object {
        @JvmStatic
        fun getAppId(context: Context): Int? {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            return if (metaData != null && metaData.containsKey("com.vk.sdk.AppId")) metaData.getInt("com.vk.sdk.AppId") else null
        }
    }
}
