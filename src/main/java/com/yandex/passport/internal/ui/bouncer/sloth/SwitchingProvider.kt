package com.yandex.passport.internal.ui.bouncer.sloth

import ads.intents.IntentRouter
import ads.intents.NfcIntentHandler
import androidx.fragment.app.FragmentManager
import app.config.NightModeChecker
import app.core2.AppDependencies
import app.fragment.backstack.BackStackState
import app.fragment.backstack.BackStackController
import app.fragment.backstack.FragmentManagerHolder
import app.main.PreferencesProvider
import app.prefs.PreferenceStore
import app.scheme2.DarkModeUseCase
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeSelector
import deeplink.DeepLinkIntentHandler
import io.reactivex.Scheduler
import javax.inject.Provider
import scheme.SchemeRepository
import scheme.storage.SchemeSettingsHolder
import app.metro.scheme.SchemeManagerHolder
import scheme.view.SchemeComponentHolder
import ui.lifecycle2.ActivityScope as LifecycleProvider

/**
 * One of the graphs' switching providers (R8 put it under the sign-in library's package): get()
 * builds the binding chosen by [kind] from its providers' objects. 25: the launcher's back stack
 * controller over the activity's fragment manager (its holder, the starting state, the manager);
 * 23: the dark mode use case, 28: the scheme settings, 29: the user location's scheme component
 * holder, as the graphs' readers (UseCaseFactory, ServiceProvider, AccountsFactoryProvider) take
 * them; 27: the launcher's intent router (the deep link, NFC and push handlers); 24: the scheme
 * repository. The app graph's kind 26 (runtimeProvider, which nothing reads) is not written
 * yet. Each call builds a new object; the graph's DoubleCheck
 * keeps one.
 */
class SwitchingProvider<T>(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<T> {

    /** The activity graph's back stack binding; its module instance is not used. */
    constructor(module: Any, holder: Provider<*>, mapper: Provider<*>, fragmentManager: Provider<*>) :
        this(holder, mapper, fragmentManager, 25)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        25 -> BackStackController(
            first.get() as FragmentManagerHolder,
            second.get() as BackStackState,
            third.get() as FragmentManager,
        )
        23 -> DarkModeUseCase(
            first.get() as PreferencesProvider,
            second.get() as PreferredSchemeComponentProvider,
            third.get() as NightModeChecker,
        )
        28 -> SchemeSettingsHolder(
            first.get() as PreferencesProvider,
            second.get() as PreferenceStore,
            third.get() as SchemeSelector,
        )
        29 -> SchemeComponentHolder(
            first.get() as PreferredSchemeComponentProvider,
            second.get() as LifecycleProvider,
            third.get() as Scheduler,
        )
        27 -> IntentRouter(
            first.get() as DeepLinkIntentHandler,
            second.get() as NfcIntentHandler,
            third.get() as AppDependencies,
        )
        // The scheme manager's repository (its update manager and io scheduler, the other two, are
        // not read by it).
        24 -> SchemeRepository(first.get() as SchemeManagerHolder)
        else -> throw AssertionError(kind)
    } as T
}
