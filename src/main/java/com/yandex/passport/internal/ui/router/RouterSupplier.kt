/*
 * Lazy supplier for the router activity whose result depends on mode. Mode 0 builds a RouterView
 * with the login properties' progress properties, or a fresh ProgressProperties when they are
 * absent. Mode 1 reads LoginProperties from the intent extras. Any other mode returns the
 * switchBackground flag, which is false when unset.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.util.PassportUtils

internal class RouterSupplier(
    private val activity: GlobalRouterActivity,
    private val mode: Int,
) : () -> Any? {

    companion object {
        private const val A = 0
        private const val B = 1
    }

    override fun invoke(): Any? {
        return when (mode) {
            A -> RouterView(activity, 12, activity.loginProperties.value?.authProperties?.progressProperties ?: ProgressProperties())
            B -> {
                val extras = activity.intent.extras
                var loginProperties: LoginProperties? = null
                if (extras != null) {
                    try {
                        // The class loader has to be set before getParcelable so that the bundle
                        // can unparcel LoginProperties.
                        extras.classLoader = PassportUtils::class.java.classLoader
                        loginProperties = extras.getParcelable<LoginProperties>("passport-login-properties")
                            ?: throw IllegalStateException("Bundle has no ${LoginProperties::class.java.simpleName}")
                    } catch (e: Exception) {
                        // Missing or unreadable properties are treated as absent.
                    }
                }
                // This is null when the extras are missing, lack the key, or fail to unparcel.
                loginProperties
            }
            else -> activity.loginProperties.value
                ?.visualProperties
                ?.switchBackground
                ?: false
        }
    }
}
