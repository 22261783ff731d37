// The bindings of com.yandex.passport.internal.ui.sloth.SlothProviderSwitch that nothing in the
// program makes and whose classes the tree holds with other constructors (ids 2, 4 and 6:
// the user menu's and web card's dependencies, a master key reporter); its ids 0, 1, 3, 5 and 7-18
// are in the class. Each takes the constructor its class's callers use: the delegate gives the first
// part, `parts` the rest, in order.
package com.yandex.passport.internal.ui.sloth

import dagger.internal.Provider
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDependencies
import com.yandex.passport.internal.usecase.MasterKeyProvider

internal fun mergedSlothBinding(id: Int, delegate: Provider<*>, parts: Array<out Provider<*>>): Any =
        when (id) {
            2 -> {
                UserMenuDependencies(delegate.part(), parts[0].part(), parts[1].part(), parts[2].part(),
                    parts[3].part(), parts[4].part(), parts[5].part(), parts[6].part())
            }
            4 -> {
                WebCardDependencies(delegate.part(), parts[0].part(), parts[1].part(), parts[2].part(),
                    parts[3].part(), parts[4].part(), parts[5].part())
            }
            6 -> {
                val reporter = delegate.get() as FeatureGatedReporter
                MasterKeyProvider(reporter)
            }
            else -> throw IllegalArgumentException("No binding of id $id")
        }

/** A part of a binding, of the type its constructor takes there. */
@Suppress("UNCHECKED_CAST")
private fun <T> Provider<*>.part(): T = get() as T
