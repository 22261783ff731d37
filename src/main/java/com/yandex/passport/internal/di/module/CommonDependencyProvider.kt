/*
 * Resolves one of seven shared settings and platform dependencies from a single delegate provider
 * by its fixed index. Indices 0 to 4 return the delegate's object after a cast, index 5 wraps a
 * Context's resources, and every other index reads the properties of the global component.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.resources.ResourcesWrapper
import com.yandex.passport.internal.common.CommonFeature
import com.yandex.passport.internal.common.CommonSettings
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.common.StateHolder
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent as PassportProperties
import com.yandex.passport.internal.UiLanguageProvider as LocaleProvider
import dagger.internal.Provider

// Passes through or builds the dependency selected by index.
class CommonDependencyProvider(private val module: ItemCreator, private val delegate: Provider<Any>, private val index: Int) : Provider<Any?> {

    override fun get(): Any? {
        return when (index) {
            // Index 6 and anything above it, or any negative index, reaches the last branch; a
            // delegate object of another type throws ClassCastException at the cast.
            0 -> delegate.get() as StateHolder
            1 -> delegate.get() as PassportAppInfo
            2 -> delegate.get() as CommonFeature
            3 -> delegate.get() as CommonSettings
            4 -> delegate.get() as LocaleProvider
            // A fresh wrapper is made on each call, so two calls give two wrapper objects.
            5 -> ResourcesWrapper((delegate.get() as Context).resources)
            else -> (delegate.get() as PassportProperties).properties
        }
    }
}
