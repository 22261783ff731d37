package com.yandex.passport.internal.core.accounts

import android.content.Context
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * The accounts' settings kept in the library's preferences (`common/ServiceFactory` id 3 builds it).
 * No caller reads a member yet.
 */
class PreferenceAccountsProvider(val context: Context, val preferenceStorage: PreferenceStorage)
