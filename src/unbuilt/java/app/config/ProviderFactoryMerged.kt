package app.config

import javax.inject.Provider
import android.app.Application
import android.content.Context
import com.yandex.passport.internal.z_2
import com.yandex.passport.internal.report.T6_2
import io.appmetrica.analytics.IReporterYandex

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
