// The bindings of com.yandex.passport.internal.ui.sloth.SlothProviderSwitch that nothing in the
// program makes (ids 0-18: the sign-in library's web-page dependencies, account filters, master
// token use cases and command performers). R8 merged them into the class; this stays out of the
// build (README, "Files out of the build").
package com.yandex.passport.internal.ui.sloth

import dagger.internal.Provider
import android.app.Activity
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterC
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandRouter
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkComponent
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkDependencies
import com.yandex.passport.internal.ui.sloth.menu.MenuActivityDependencies
import com.yandex.passport.internal.ui.sloth.menu.UserMenuCommandRouter
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDependencies
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCaseHolder
import com.yandex.passport.sloth.EbsEvent
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.performers.CancelOwner
import com.yandex.passport.sloth.command.performers.ClickDataPerformer
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.DeviceUnbindedPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlPerformer
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.ItemEventPerformer
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer
import com.yandex.passport.sloth.command.performers.SlothStatePerformer
import com.yandex.passport.sloth.command.performers.ThirdEventPerformer

internal fun mergedSlothBinding(id: Int, delegate: Provider<*>): Any =
        when (id) {
            // Ids 0 and 3 both take an Activity but build different dependency holders.
            0 -> {
                val activity = delegate.get() as Activity
                ActivitySlothDependencies(activity)
            }
            1 -> {
                val component = delegate.get() as AuthSdkComponent
                AuthSdkDependencies(component)
            }
            2 -> {
                val router = delegate.get() as UserMenuCommandRouter
                UserMenuDependencies(router)
            }
            3 -> {
                val activity = delegate.get() as Activity
                MenuActivityDependencies(activity)
            }
            4 -> {
                val router = delegate.get() as WebCardCommandRouter
                WebCardDependencies(router)
            }
            5 -> {
                val repository = delegate.get() as MemberAccountRepository
                MemberAccountFilter(repository)
            }
            6 -> {
                val reporter = delegate.get() as FeatureGatedReporterC
                MasterKeyProvider(reporter)
            }
            7 -> {
                val useCase = delegate.get() as RevokeMasterTokenUseCase
                RevokeMasterTokenUseCaseHolder(useCase)
            }
            // Id 8 builds an EventSender, while ids 9 to 18 expect the delegate to supply one.
            8 -> {
                val event = delegate.get() as EbsEvent
                EventSender(event)
            }
            9 -> {
                val sender = delegate.get() as EventSender
                CancelOwner(sender)
            }
            // Whether these performers share one EventSender depends only on the delegate.
            10 -> {
                val sender = delegate.get() as EventSender
                ClickDataPerformer(sender)
            }
            11 -> {
                val sender = delegate.get() as EventSender
                DataEventPerformer(sender)
            }
            12 -> {
                val sender = delegate.get() as EventSender
                DeviceUnbindedPerformer(sender)
            }
            13 -> {
                val sender = delegate.get() as EventSender
                FinishWithUrlPerformer(sender)
            }
            14 -> {
                val sender = delegate.get() as EventSender
                GetEbsAgeConfirmStatePerformer(sender)
            }
            15 -> {
                val sender = delegate.get() as EventSender
                ItemEventPerformer(sender)
            }
            16 -> {
                val sender = delegate.get() as EventSender
                OpenExternalUrlPerformer(sender)
            }
            17 -> {
                val sender = delegate.get() as EventSender
                SlothStatePerformer(sender)
            }
            18 -> {
                val sender = delegate.get() as EventSender
                ThirdEventPerformer(sender)
            }
            else -> throw IllegalArgumentException("No binding of id $id")
        }
