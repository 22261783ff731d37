package com.yandex.passport.internal.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.methods.MethodKind

/**
 * The library's provider in its own process (":passport"). Providers are created before the
 * Application's onCreate, so [e] tells the Application that it starts in that process.
 */
class InternalProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        e = Build.VERSION.SDK_INT >= 28 && Application.getProcessName().endsWith(PROCESS_SUFFIX)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    /**
     * A method of the library's API: [method] is its kind's name, [extras] its arguments; the
     * process's performers run it (`MethodCalls`) and the result comes back as a Bundle. An
     * unknown kind is a failure too.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val kind = MethodKind.values().firstOrNull { it.name == method }
            ?: return Bundle().apply { putSerializable(MethodCalls.KEY_EXCEPTION, IllegalArgumentException("Unknown method $method")) }
        return MethodCalls.call(PassportDi.getPassportProcessGlobalComponent().performerSet, kind, extras ?: Bundle())
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        private const val PROCESS_SUFFIX = ":passport"

        /** True in the library's own process, once its provider is created. */
        @JvmField
        @Volatile
        var e: Boolean = false
    }
}
