// The bindings of com.yandex.passport.internal.ui.sloth.SlothProviderSwitch that nothing in the
// program makes and whose classes the tree holds with other constructors (ids 2, 4, 6, 8 and 14:
// the user menu's and web card's dependencies, a master key reporter, the event sender and the EBS
// age performer); its ids 0, 1, 3, 5, 7, 9-13 and 15-18 are in the class. Out of the build (README,
// "Files out of the build").
package com.yandex.passport.internal.ui.sloth

import dagger.internal.Provider
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterC
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDependencies
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.sloth.EbsEvent
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer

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
            // Id 8 builds an EventSender, while ids 9 to 18 expect the delegate to supply one.
            8 -> {
                val event = delegate.get() as EbsEvent
                EventSender(event)
            }
            14 -> {
                val sender = delegate.get() as EventSender
                GetEbsAgeConfirmStatePerformer(sender)
            }
            else -> throw IllegalArgumentException("No binding of id $id")
        }
