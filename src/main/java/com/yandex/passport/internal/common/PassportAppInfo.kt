/*
 * Supplies the package and app names, preferring the overrides in properties and falling back to
 * values taken from the application context.
 */
package com.yandex.passport.internal.common

import android.content.Context
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.properties.PassportProperties2

internal class PassportAppInfo(
    private val applicationContext: Context,
    private val properties: PassportProperties2
) :
    ApplicationDetailsProvider(applicationContext) {

    override val packageName: String
        get() = R8.e_2.M(properties.packageNameOverride) ?: applicationContext.packageName

    /**
     * If every lookup yields null, appName returns the literal text "null", so it never returns a
     * Kotlin null.
     */
    override val appName: String
        get() = R8.e_2.M(properties.appNameOverride)
            ?: R8.e_2.M(G4.B_2.E(applicationContext))
            ?: "null"
}
