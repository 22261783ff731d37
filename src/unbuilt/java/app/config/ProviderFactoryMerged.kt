// The sign-in library's own bindings that R8 merged into ProviderFactory (its kinds 2-4: a helper
// over the library's properties, a sloth command performer and the sloth URL provider over its
// params). The library's graph keeps them; nothing in the program builds these kinds, so this
// stays out of the build (README, "Files out of the build").
package app.config

import com.yandex.passport.internal.helper.h_2
import com.yandex.passport.internal.properties.s_2
import com.yandex.passport.sloth.command.performers.J_2
import com.yandex.passport.sloth.data.m_2
import javax.inject.Provider
import android.app.Application
import android.content.Context
import com.yandex.passport.internal.z_2
import com.yandex.passport.internal.report.T6_2
import io.appmetrica.analytics.IReporterYandex

internal fun signInBinding(index: Int, holder: Provider<*>): Any = when (index) {
    2 -> h_2(holder.get() as s_2)
    3 -> J_2(holder.get() as m_2)
    4 -> com.yandex.passport.sloth.url.a_2(holder.get() as m_2)
    else -> throw AssertionError(index)
}

// ProviderFactory's lines on classes that exist nowhere in the tree: kind 20 (the app graph's
// statusProvider, which nothing reads) and, in kind 21, the sign-in library's background start and
// its API object.
internal fun nowhereLines(index: Int, holder: Provider<*>): Any? {
    if (index == 20) return K2.v_2.a(holder.get() as Context)
    val application = holder.get() as Application
    val reporter: IReporterYandex = T6_2.b(application)
    Yc.B_2.y(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default), null, null, z_2(application, reporter, null), 3)
    val applicationContext = application.applicationContext
    return com.yandex.passport.internal.impl.f_2(applicationContext, reporter)
}
