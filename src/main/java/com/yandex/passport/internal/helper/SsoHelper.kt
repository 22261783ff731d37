package com.yandex.passport.internal.helper

import android.content.Context
import com.yandex.passport.internal.sso.SsoAccountsStore
import com.yandex.passport.internal.sso.SsoComponents
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * R8's `helper.c_2`, which `app/di/factory/ServiceFactory` 10 makes over the context, the preferences, the
 * SSO components and the SSO package's `l_2`; the name is this build's. Nothing calls a member of it.
 */
internal class SsoHelper(
    val context: Context,
    val preferenceStorage: PreferenceStorage,
    val ssoComponents: SsoComponents,
    val accountsStore: SsoAccountsStore,
)
