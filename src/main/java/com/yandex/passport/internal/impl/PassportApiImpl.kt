package com.yandex.passport.internal.impl

import android.content.Context
import io.appmetrica.analytics.IReporterYandex

/**
 * The sign-in library's API object, which `app/config/ProviderFactory` 21 makes over the application context
 * and the library's reporter and the application hands on in `lifecycle.PassportProvider`; the name is this
 * build's (R8's `impl.f_2`). Nothing calls a member of it.
 */
class PassportApiImpl(val context: Context, val reporter: IReporterYandex)
