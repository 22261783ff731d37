/*
 * Supplies, through one Provider implementation, either a LoginController or an
 * AndroidAccountManagerHelper, chosen by the kind value that each public constructor fixes. Both
 * public constructors pass their dependency providers by position into the same nine generic slots
 * of the private constructor, so one slot holds a different dependency in each kind. On every
 * call, get() pulls each dependency from its slot, casts it to the type the chosen branch expects
 * and builds a fresh object, so nothing is cached between calls. A caller must use the constructor
 * that matches the object it wants, because slot order alone ties each provider to its constructor
 * argument.
 */
package com.yandex.passport.internal.account

import android.accounts.AccountManager
import android.content.Context
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.di.module.CoreModule
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.TextValueReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.ErrorReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.NetworkStorage
import com.yandex.passport.common.Clock
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.usecase.SecretEncryptor as MasterTokenEncrypter
import dagger.internal.Provider

// kind 0 builds a LoginController, kind 1 builds an AndroidAccountManagerHelper.
internal class AccountComponentProvider private constructor(
    private val kind: Int,
    private val moduleOrComponent: Any,
    private val networkClientProvider: Provider<*>,
    private val accountsProvider: Provider<*>,
    private val preferencesProvider: Provider<*>,
    private val databaseProvider: Provider<*>,
    private val reporterProvider: Provider<*>,
    private val storageProvider: Provider<*>,
    private val authorizeUseCaseProvider: Provider<*>,
    private val useCaseProvider: Provider<*>,
    private val delayedReporterProvider: Provider<*>,
) : Provider<Any?> {

    /**
     * Kind 0 constructor: the SwitchingProvider is stored as moduleOrComponent and later yields
     * the FetchAndSaveModernAccountUseCase, while the nine providers keep their order in the
     * slots.
     */
    constructor(
        networkClientProvider: Provider<*>,
        accountsProvider: Provider<*>,
        preferencesProvider: Provider<*>,
        databaseProvider: Provider<*>,
        reporterProvider: Provider<*>,
        storageProvider: Provider<*>,
        authorizeUseCaseProvider: Provider<*>,
        useCaseProvider: Provider<*>,
        delayedReporterProvider: Provider<*>,
        moduleOrComponent: SwitchingProvider<*>,
    ) : this(
        0,
        moduleOrComponent,
        networkClientProvider,
        accountsProvider,
        preferencesProvider,
        databaseProvider,
        reporterProvider,
        storageProvider,
        authorizeUseCaseProvider,
        useCaseProvider,
        delayedReporterProvider,
    )

    /**
     * Kind 1 constructor: the application provider lands in networkClientProvider, the encrypter
     * in accountsProvider, the event reporter in preferencesProvider and so on down the list, so
     * in this mode the slot names do not describe their contents; get() reads them back in the
     * same order.
     */
    constructor(
        moduleOrComponent: CoreModule,
        applicationProvider: Provider<*>,
        masterTokenEncrypterProvider: Provider<*>,
        eventReporterProvider: Provider<*>,
        stashReporterProvider: Provider<*>,
        preferenceStorageProvider: Provider<*>,
        clockProvider: Provider<*>,
        tombstoneProvider: Provider<*>,
        databaseProvider: Provider<*>,
        delayedReporterProvider: Provider<*>,
    ) : this(
        1,
        moduleOrComponent,
        applicationProvider,
        masterTokenEncrypterProvider,
        eventReporterProvider,
        stashReporterProvider,
        preferenceStorageProvider,
        clockProvider,
        tombstoneProvider,
        databaseProvider,
        delayedReporterProvider,
    )

    /**
     * Each call builds a new object from fresh get() calls on the slot providers; whether the
     * dependencies inside it are shared depends on those providers.
     */
    override fun get(): Any? {
        // Only 0 and 1 can reach here through the public constructors; any value other than 0
        // takes the else branch.
        return when (kind) {
            0 -> {
                // Each cast uses as, so a provider that yields the wrong type fails with
                // ClassCastException here rather than when the dependency is first used.
                val clientAndCredentialsMap = networkClientProvider.get() as ClientChooser
                val accountsSaver = accountsProvider.get() as AccountsSaver
                val properties = preferencesProvider.get() as PassportProperties2
                val databaseHelper = databaseProvider.get() as DatabaseHelper
                val reporter = reporterProvider.get() as PlaceReporter
                val networkStorage = storageProvider.get() as NetworkStorage
                val authorizeByPassword = authorizeUseCaseProvider.get() as AuthorizeByPasswordUseCase
                val megaUserInfo = useCaseProvider.get() as GetMegaUserInfoUseCase
                val suggestedLanguage = delayedReporterProvider.get() as SuggestedLanguageUseCase
                // In kind 0 moduleOrComponent is a SwitchingProvider, so this cast holds; the
                // value it returns becomes the last LoginController argument.
                val fetchAndSaveModernAccount =
                    (moduleOrComponent as SwitchingProvider<*>).get() as FetchAndSaveModernAccountUseCase
                LoginController(
                    clientAndCredentialsMap,
                    accountsSaver,
                    properties,
                    databaseHelper,
                    reporter,
                    networkStorage,
                    authorizeByPassword,
                    megaUserInfo,
                    suggestedLanguage,
                    fetchAndSaveModernAccount,
                )
            }

            else -> {
                // Slot reuse in kind 1: networkClientProvider gives the Context, and
                // useCaseProvider gives the DatabaseHelper that kind 0 reads from
                // databaseProvider.
                val applicationContext = networkClientProvider.get() as Context
                val masterTokenEncrypter = accountsProvider.get() as MasterTokenEncrypter
                val eventReporter = preferencesProvider.get() as EventReporter
                val stashReporter = databaseProvider.get() as TextValueReporter
                val preferenceStorage = reporterProvider.get() as PreferenceStorage
                val clock = storageProvider.get() as Clock
                val tombstoneManager = authorizeUseCaseProvider.get() as NetworkMarker
                val databaseHelper = useCaseProvider.get() as DatabaseHelper
                val delayedAccountReporter = delayedReporterProvider.get() as ErrorReporter
                // The AccountManager is taken from the same Context that is also passed on to the
                // helper, so both act for one application.
                val accountManager = AccountManager.get(applicationContext)
                AndroidAccountManagerHelper(
                    accountManager,
                    masterTokenEncrypter,
                    applicationContext,
                    eventReporter,
                    stashReporter,
                    preferenceStorage,
                    clock,
                    tombstoneManager,
                    databaseHelper,
                    delayedAccountReporter,
                )
            }
        }
    }
}
