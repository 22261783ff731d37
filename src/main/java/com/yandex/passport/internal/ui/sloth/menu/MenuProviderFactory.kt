/*
 * Returns one of two objects depending on the index: index 0 passes the dependency through as a
 * SlothStringRepository, and any other index wraps it in a UserMenuServiceBinder for the module's
 * activity.
 */
package com.yandex.passport.internal.ui.sloth.menu

import dagger.internal.Provider
import com.yandex.passport.internal.ui.sloth.SlothStringRepository

internal class MenuProviderFactory(
    private val module: UserMenuModule,
    private val dependencyProvider: Provider<*>,
    private val index: Int
) : Provider<Any> {
    override fun get(): Any {
        return when (index) {
            // If the dependency is not of the expected type, this cast throws ClassCastException,
            // and so does the UserMenuMessageMapper cast below.
            0 -> dependencyProvider.get() as SlothStringRepository
            else -> UserMenuServiceBinder(
                module.activity,
                dependencyProvider.get() as UserMenuMessageMapper,
            )
        }
    }
}
