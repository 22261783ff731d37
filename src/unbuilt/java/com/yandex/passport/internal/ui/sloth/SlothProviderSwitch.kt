package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.SharedPreferences
import advert.AuditPixelHolder
import com.yandex.advertkit.advert.AdvertComponent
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
import app.scheme2.DarkModeUseCase
import dagger.internal.Provider
import app.prefs.PreferenceStore
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeComponentProvider
import app.scheme2.SchemeFeature
import scheme.SchemeFeatureHolder
import app.scheme2.SchemeLanguageHolder
import scheme.SchemeRepository
import app.scheme2.ServiceStyleResolver
import app.metro.scheme.SchemeManagerHolder
import app.scheme3.SchemeUpdateManager
import app.scheme.stationselection.SchemeStateActions

/**
 * The id picks what get() builds from the delegate's value. The delegate must yield the type that
 * id casts to, or the cast throws ClassCastException.
 */
class SlothProviderSwitch(private val delegate: Provider<*>, private val id: Int) : Provider<Any> {

    // The first argument is not used.
    constructor(module: com.bumptech.glide.c_2, delegate: Provider<*>, id: Int) : this(delegate, id)

    /**
     * Builds a new instance on every call, with nothing cached. The id is fixed at construction,
     * so one switch always yields the same kind of object.
     */
    override fun get(): Any =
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
            19 -> {
                val feature = delegate.get() as SchemeFeature
                SchemeFeatureHolder(feature)
            }
            20 -> {
                val provider = delegate.get() as SchemeComponentProvider
                PreferredSchemeComponentProvider(provider)
            }
            21 -> {
                val repository = delegate.get() as SchemeRepository
                SchemeLanguageHolder(repository)
            }
            // Id 22 and any unlisted id both take a ServiceStyleResolver but build different
            // objects.
            22 -> {
                val resolver = delegate.get() as ServiceStyleResolver
                SchemeStateActions(resolver)
            }
            23 -> {
                val useCase = delegate.get() as DarkModeUseCase
                SchemeUpdateManager(useCase)
            }
            24 -> {
                val component = delegate.get() as AdvertComponent
                AuditPixelHolder(component)
            }
            // Ids 25 to 28 build the same PreferenceStore wrapper. Only the SharedPreferences each
            // delegate supplies tells them apart.
            25 -> {
                val preferences = delegate.get() as SharedPreferences
                PreferenceStore(preferences)
            }
            26 -> {
                val preferences = delegate.get() as SharedPreferences
                PreferenceStore(preferences)
            }
            27 -> {
                val preferences = delegate.get() as SharedPreferences
                PreferenceStore(preferences)
            }
            28 -> {
                val preferences = delegate.get() as SharedPreferences
                PreferenceStore(preferences)
            }
            else -> {
                // Any id outside 0..28, including a negative one, ends up here.
                val resolver = delegate.get() as ServiceStyleResolver
                SchemeManagerHolder(resolver)
            }
        }
}
