package com.yandex.passport.internal.ui.sloth

import android.content.SharedPreferences
import app.prefs.PreferenceStore
import javax.inject.Provider

/**
 * R8-merged switching provider of the app component: get() builds the binding chosen by [kind]
 * from [source]'s object. Kinds 25 to 28 wrap one of the app's preference files (debug, default,
 * the default shared one, rate-app) in a [PreferenceStore]. The module instance of the
 * three-argument form only says which module the binding belongs to.
 */
class Q_2(private val source: Provider<*>, private val kind: Int) : Provider<Any> {
    constructor(module: Any?, source: Provider<*>, kind: Int) : this(source, kind)

    override fun get(): Any = when (kind) {
        25, 26, 27, 28 -> PreferenceStore(source.get() as SharedPreferences)
        else -> throw AssertionError(kind)
    }
}
