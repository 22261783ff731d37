// The bindings of com.yandex.passport.internal.ui.sloth.SlothProviderSwitch that nothing in the
// program makes and whose classes the tree holds with other constructors (ids 2, 4 and 6:
// the user menu's and web card's dependencies, a master key reporter); its ids 0, 1, 3, 5 and 7-18
// are in the class. Out of the build (README,
// "Files out of the build").
package com.yandex.passport.internal.ui.sloth

import dagger.internal.Provider
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterC
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDependencies
import com.yandex.passport.internal.usecase.MasterKeyProvider

internal fun mergedSlothBinding(id: Int, delegate: Provider<*>): Any =
        when (id) {
            2 -> {
                val router = delegate.get() as UserMenuCommandRouter
                UserMenuDependencies(router)
            }
            4 -> {
                val router = delegate.get() as WebCardCommandRouter
                WebCardDependencies(router)
            }
            6 -> {
                val reporter = delegate.get() as FeatureGatedReporterC
                MasterKeyProvider(reporter)
            }
            else -> throw IllegalArgumentException("No binding of id $id")
        }
