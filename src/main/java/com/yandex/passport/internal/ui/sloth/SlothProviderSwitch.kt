/*
 * Builds the object bound to the integer id each time get() is called. It casts what the delegate
 * provider yields to the type that id expects, then wraps it. Only id 20 reads the optional second
 * and third providers. Ids 2, 4 and 6 hand the vararg parts to mergedSlothBinding, every other id
 * uses the delegate alone, and unmatched ids fall to the last branch. Nothing is cached, so each
 * branch shown here returns a new object on every call.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.ui.authsdk.AuthSdkComponent
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkDependencies
import com.yandex.passport.internal.ui.sloth.menu.MenuActivityDependencies
import android.content.SharedPreferences
import android.app.Activity
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCaseHolder
import com.yandex.passport.sloth.EbsEvent
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.CancelOwner
import com.yandex.passport.sloth.command.performers.ClickDataPerformer
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.DeviceUnbindedPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlPerformer
import com.yandex.passport.sloth.command.performers.ItemEventPerformer
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer
import com.yandex.passport.sloth.command.performers.SlothStatePerformer
import com.yandex.passport.sloth.command.performers.ThirdEventPerformer
import advert.AuditPixelHolder
import com.yandex.advertkit.advert.AdvertComponent
import app.scheme2.DarkModeUseCase
import dagger.internal.Provider
import app.prefs.PreferenceStore
import app.main.PreferencesProvider
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.scheme2.SchemeComponentProvider
import app.scheme2.SchemeFeature
import accent.AccentUseCase
import app.scheme2.SchemeLanguageHolder
import scheme.SchemeRepository
import app.scheme2.ServiceStyleResolver
import app.metro.scheme.SchemeManagerHolder
import app.scheme3.SchemeUpdateManager
import app.scheme.stationselection.SchemeStateActions

class SlothProviderSwitch @JvmOverloads constructor(private val delegate: Provider<*>, private val second: Provider<*>?, private val id: Int,
                                                 private val third: Provider<*>? = null) : Provider<Any> {

    /**
     * Leaves second and third null, so an instance made this way must not be given id 20, whose
     * branch dereferences both with !!.
     */
    constructor(delegate: Provider<*>, id: Int) : this(delegate, null, id)

    /** The further parts of the bindings that take more than one (ids 2, 4, 6: [mergedSlothBinding]). */
    private var parts: Array<out Provider<*>> = emptyArray()

    /**
     * The id comes first here, unlike the primary constructor, and second stays null. The parts
     * are stored after the primary constructor runs, so other constructors leave them empty.
     */
    constructor(id: Int, delegate: Provider<*>, vararg parts: Provider<*>) : this(delegate, null, id) {
        this.parts = parts
    }

    // The first argument is not used.
    constructor(module: com.bumptech.glide.c_2, delegate: Provider<*>, id: Int) : this(delegate, null, id)

    /**
     * Each call reads the delegate again. A cast throws ClassCastException when the delegate
     * yields a type other than the one the id's branch expects.
     */
    override fun get(): Any =
        when (id) {
            // The delegate of each id is the object its graph wires in: the preferred scheme
            // component (19), the scheme repository (20), the dark mode use case (21), the scheme
            // state store (22 and 29; the third provider of 20) and the scheme manager (23); the readers of each result
            // (UseCaseFactory, AccountsFactoryProvider, ServiceProvider, ComponentFactory) take
            // the type built here.
            // Ids 0-18 are the sign-in library's own bindings (nothing in the program makes them);
            // those of more parts (2, 4, 6) stand in SlothProviderSwitchMerged.kt.
            0 -> ActivitySlothDependencies(delegate.get() as Activity)
            1 -> {
                val component = delegate.get() as AuthSdkComponent
                AuthSdkDependencies(component)
            }
            // The id is passed on so the shared helper can tell the three bindings apart; parts is
            // empty unless the vararg constructor built this instance.
            2, 4, 6 -> mergedSlothBinding(id, delegate, parts)
            3 -> {
                val activity = delegate.get() as Activity
                MenuActivityDependencies(activity)
            }
            5 -> MemberAccountFilter(delegate.get() as MemberAccountRepository)
            7 -> RevokeMasterTokenUseCaseHolder(delegate.get() as RevokeMasterTokenUseCase)
            // The EventSender built here is the type that ids 9 to 18 cast their delegates to, so
            // an id-8 switch can serve as their delegate.
            8 -> {
                val event = delegate.get() as EbsEvent
                EventSender(event)
            }
            // Ids 9 to 18 all cast the delegate to EventSender and pass it as the only argument.
            // Each call wraps whatever sender the delegate returns in a fresh performer.
            9 -> CancelOwner(delegate.get() as EventSender)
            10 -> ClickDataPerformer(delegate.get() as EventSender)
            11 -> DataEventPerformer(delegate.get() as EventSender)
            12 -> DeviceUnbindedPerformer(delegate.get() as EventSender)
            13 -> FinishWithUrlPerformer(delegate.get() as EventSender)
            14 -> {
                val sender = delegate.get() as EventSender
                GetEbsAgeConfirmStatePerformer(sender)
            }
            15 -> ItemEventPerformer(delegate.get() as EventSender)
            16 -> OpenExternalUrlPerformer(delegate.get() as EventSender)
            17 -> SlothStatePerformer(delegate.get() as EventSender)
            18 -> ThirdEventPerformer(delegate.get() as EventSender)
            19 -> {
                val provider = delegate.get() as PreferredSchemeComponentProvider
                SchemeLanguageHolder(provider)
            }
            // Only this id needs all three providers: second must yield a PreferencesProvider and
            // third a SchemeFeature. For example, SlothProviderSwitch(delegate, 20) from the
            // two-argument constructor throws NullPointerException on its first get().
            20 -> {
                val repository = delegate.get() as SchemeRepository
                // The main-thread and computation schedulers come straight from RxJava rather than
                // from the providers, so every object built here gets the same process-wide
                // schedulers.
                SchemeComponentProvider(repository, AndroidSchedulers.mainThread(), Schedulers.computation(), second!!.get() as PreferencesProvider,
                    third!!.get() as SchemeFeature)
            }
            21 -> {
                val useCase = delegate.get() as DarkModeUseCase
                ServiceStyleResolver(useCase)
            }
            // The else branch also casts its delegate to SchemeFeature, so id 22 and any unmatched
            // id read the same delegate type but build different objects.
            22 -> {
                val feature = delegate.get() as SchemeFeature
                AccentUseCase(feature)
            }
            23 -> {
                val manager = delegate.get() as SchemeManagerHolder
                SchemeUpdateManager(manager)
            }
            24 -> {
                val component = delegate.get() as AdvertComponent
                AuditPixelHolder(component)
            }
            // Ids 25 to 28 run identical code. What they return depends only on which
            // SharedPreferences their delegate yields.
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
                // Any other id, including a negative one, ends up here (the program makes 29).
                val feature = delegate.get() as SchemeFeature
                SchemeStateActions(feature)
            }
        }
}
