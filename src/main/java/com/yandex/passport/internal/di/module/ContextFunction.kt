package com.yandex.passport.internal.di.module

import android.content.Context
import java.io.File

/**
 * R8-merged function over the application context, by kind: 1, the
 * library's preferences store's file (`common/ServiceFactory` id 7), where androidx.datastore keeps
 * a store's preferences (`files/datastore/<name>.preferences_pb`; the name a guess).
 */
class ContextFunction(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        1 -> File(context.applicationContext.filesDir, "datastore/passport_preferences.preferences_pb")
        else -> throw IllegalArgumentException("kind $kind")
    }
}
