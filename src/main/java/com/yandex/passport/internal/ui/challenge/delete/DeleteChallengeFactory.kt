/*
 * Builds one of three objects on demand, chosen by kind: 0 yields a DeleteChallengeViewModel, 1 a
 * SlothController, and any other value an AccountSynchronizer. The same eight provider fields are
 * read by position for every kind, so the field names describe only kind 0, and under the other
 * kinds each field carries a different dependency type. Each get call asks every provider again
 * and casts the results, so a binding that supplies the wrong type fails with a ClassCastException
 * when get runs, not when the factory is built. The secondary constructor fixes kind to 0 and
 * requires instance to be an InstanceFactory.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.Clock
import com.yandex.passport.common.time.commonTime
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel as BouncerViewModel
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.ui.DisablePhonishUseCase
import com.yandex.passport.sloth.SlothScope as SlothConfig
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.EventSender as SlothEventReporter
import com.yandex.passport.sloth.Reporter as SlothTracker
import com.yandex.passport.sloth.command.CommandHandler as SlothCommandProcessor
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.UiEventProcessor as SlothUiController
import com.yandex.passport.sloth.url.ResourceUrlMappings as SlothUrlBuilder
import com.yandex.passport.sloth.url.InitialUrlProvider as SlothUrlChecker
import com.yandex.passport.sloth.url.UrlNavigator as SlothUrlProvider
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Provider shared by several bindings; [kind] selects what [get] builds and the
 * provider fields are reused in the order each binding needs them.
 */
class DeleteChallengeFactory(
    val instance: Any,
    val dataProvider: Provider<*>,
    val viewModelProvider: Provider<*>,
    val challengeHelperProvider: Provider<*>,
    val accountsRetrieverProvider: Provider<*>,
    val deletePhonishForeverProvider: Provider<*>,
    val deleteAccountUseCaseProvider: Provider<*>,
    val currentAccountStorageProvider: Provider<*>,
    val repositoryProvider: Provider<*>,
    val kind: Int,
) : Provider<Any> {

    /**
     * Constructor for the view model binding. Its parameters come in a different order from the
     * fields, with instance fourth, and kind is always 0. Taking an InstanceFactory here keeps the
     * InstanceFactory cast in the kind 0 branch valid for objects built this way.
     */
    constructor(
        dataProvider: Provider<*>,
        viewModelProvider: Provider<*>,
        challengeHelperProvider: Provider<*>,
        instance: InstanceFactory<*>,
        accountsRetrieverProvider: Provider<*>,
        deletePhonishForeverProvider: Provider<*>,
        deleteAccountUseCaseProvider: Provider<*>,
        currentAccountStorageProvider: Provider<*>,
        repositoryProvider: Provider<*>,
    ) : this(
        instance,
        dataProvider,
        viewModelProvider,
        challengeHelperProvider,
        accountsRetrieverProvider,
        deletePhonishForeverProvider,
        deleteAccountUseCaseProvider,
        currentAccountStorageProvider,
        repositoryProvider,
        0,
    )

    /**
     * Resolves all nine dependencies for the selected kind and returns a new object on every call.
     * Nothing is cached here, so whether a dependency is shared between calls depends on the
     * providers themselves.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                // Providers are read in constructor-argument order, so each cast below must match
                // the type of the binding that filled that slot.
                val data = dataProvider.get() as ChallengeData
                val viewModel = viewModelProvider.get() as BouncerViewModel<*>
                val challengeHelper = challengeHelperProvider.get() as ChallengeHelper
                // instance wraps a fixed value; for this kind it must hold a Boolean, which is
                // passed on as the ChallengeModel method flag.
                val method = (instance as InstanceFactory<*>).get() as Boolean
                val accountsRetriever = accountsRetrieverProvider.get() as SynchronizedAccountProvider
                val deletePhonishForever = deletePhonishForeverProvider.get() as DisablePhonishUseCase
                val deleteAccountUseCase = deleteAccountUseCaseProvider.get() as DeleteAccountUseCase
                val currentAccountStorage = currentAccountStorageProvider.get() as CurrentAccountStorage
                val repository = repositoryProvider.get() as FlagRepository
                return DeleteChallengeViewModel(
                    data,
                    viewModel,
                    challengeHelper,
                    method,
                    accountsRetriever,
                    deletePhonishForever,
                    deleteAccountUseCase,
                    currentAccountStorage,
                    repository,
                )
            }
            // For this kind instance holds the SlothParams. The eight providers are reused in
            // order for command handling, event sending, URL navigation, scope, initial URL, UI
            // events, resource URL mappings and reporting.
            1 -> {
                val params = (instance as InstanceFactory<*>).get() as SlothParams
                val commandProcessor = dataProvider.get() as SlothCommandProcessor
                val eventReporter = viewModelProvider.get() as SlothEventReporter
                val urlProvider = challengeHelperProvider.get() as SlothUrlProvider
                val config = accountsRetrieverProvider.get() as SlothConfig
                val urlChecker = deletePhonishForeverProvider.get() as SlothUrlChecker
                val uiController = deleteAccountUseCaseProvider.get() as SlothUiController
                val urlBuilder = currentAccountStorageProvider.get() as SlothUrlBuilder
                val tracker = repositoryProvider.get() as SlothTracker
                // The arguments go to SlothController in the same order they were read, so
                // reordering the fields changes which dependency lands in which parameter.
                return SlothController(
                    params,
                    commandProcessor,
                    eventReporter,
                    urlProvider,
                    config,
                    urlChecker,
                    uiController,
                    urlBuilder,
                    tracker,
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here. instance is never read in this branch, so
                // its value does not matter for this binding.
                val accountsUpdater = dataProvider.get() as AccountsUpdater
                val clock = viewModelProvider.get() as Clock
                val getAllUserInfoUseCase = challengeHelperProvider.get() as GetAllUserInfoUseCase
                val databaseHelper = accountsRetrieverProvider.get() as DatabaseHelper
                val uiLanguageProvider = deletePhonishForeverProvider.get() as UiLanguageProvider
                val flagRepository = deleteAccountUseCaseProvider.get() as FlagRepository
                val memberAccountRepository = currentAccountStorageProvider.get() as MemberAccountRepository
                val userInfoMapper = repositoryProvider.get() as UserInfoMapper
                // The flag is read on each get and cast through Number, so any numeric flag type
                // is accepted and narrowed to Int before commonTime wraps it as the first
                // AccountSynchronizer argument. A non-numeric flag value throws
                // ClassCastException.
                val syncInterval = (flagRepository.get(Flags.ACCOUNT_SYNC_INTERVAL) as Number).toInt()
                return AccountSynchronizer(
                    commonTime(syncInterval),
                    accountsUpdater,
                    clock,
                    getAllUserInfoUseCase,
                    databaseHelper,
                    memberAccountRepository,
                    uiLanguageProvider,
                    userInfoMapper,
                )
            }
        }
    }
}
