package com.yandex.passport.internal.core.accounts

import android.content.Context
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * Written (no file holds it; `common/ServiceFactory` id 3 builds it): the accounts' settings kept in
 * the library's preferences. No caller reads a member yet.
 */
class PreferenceAccountsProvider(val context: Context, val preferenceStorage: PreferenceStorage)
