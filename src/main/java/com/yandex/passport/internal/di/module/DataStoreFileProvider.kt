package com.yandex.passport.internal.di.module

import android.content.Context
import java.io.File

/**
 * R8-merged file producer of the library's data stores (`badges/CoreProviderFactory` kinds 16 and
 * 18), by kind: 0, the preferences store's file; 2, the url templates' config store's file
 * (both under files/datastore, as androidx.datastore keeps its stores; the names a guess).
 */
class DataStoreFileProvider(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        0 -> File(context.applicationContext.filesDir, "datastore/passport_preferences_set.pb")
        2 -> File(context.applicationContext.filesDir, "datastore/passport_template_config.pb")
        else -> throw IllegalArgumentException("kind $kind")
    }
}
