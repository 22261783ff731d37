// The bindings of com.yandex.passport.internal.badges.ServiceFactory that nothing in the program
// makes and whose classes are in no file (kinds 3, 4, 6, 7, 9, 10; 0-2, 5, 8 and 11 joined the class: the sign-in library's client chooser, account filters, push
// sender, bouncer error and loading views, web URL checker, web card dependencies, accounts
// loader, phone number hint and error page). R8 merged them into the class; this stays out of the
// build (README, "Files out of the build").
package com.yandex.passport.internal.badges

import android.app.Activity
import android.content.Context
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.internal.common.PushNotifierProvider
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.di.module.ModuleProvider
import com.yandex.passport.internal.filter.AccountFilterFlags
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ApiClient
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.push.PushBadgeFactory
import com.yandex.passport.internal.push.PushNotifier
import com.yandex.passport.internal.push.PushSender
import com.yandex.passport.internal.report.reporters.ReporterProviders
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.sloth.SlothContext
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView
import com.yandex.passport.internal.ui.bouncer.error.UnexpectedErrorView
import com.yandex.passport.internal.ui.bouncer.error.UnexpectedErrorViewProvider
import com.yandex.passport.internal.ui.bouncer.loading.LoadingLayout
import com.yandex.passport.internal.ui.bouncer.loading.LoadingViewBinder
import com.yandex.passport.internal.ui.common.web.WebUrlChecker
import com.yandex.passport.internal.ui.sloth.ActivitySlothDependencies
import com.yandex.passport.internal.ui.sloth.SlothUiController
import com.yandex.passport.internal.ui.sloth.webcard.WebcardDependencies
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.DependencyProvider
import com.yandex.passport.sloth.ui.ErrorPagePresenter
import com.yandex.passport.sloth.ui.ErrorPageView
import com.yandex.passport.sloth.ui.SlothUiEventSender
import com.yandex.passport.sloth.ui.dependencies.SlothDependencyProvider
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import dagger.internal.Provider
import dagger.internal.Provider

/**
 * Dependencies are fetched in the order written. Branches 5, 6 and 10 fetch third before first
 * or second, so side effects of those providers run in that order.
 */
internal fun mergedService(caseIndex: Int, first: Provider<*>, second: Any, third: Any): Any {
        return when (caseIndex) {
            1 -> {
                // Keys arrive as Int and are converted to Environment. The two maps are filled
                // independently, so an environment present in one need not be in the other.
                val backendClients = first.get() as Map<Int, BackendClient>
                val frontendClientMap = (third as Ga.e_2<*, *>).get() as Map<Int, ApiClient>

                val liveBackendClients = u.e_2<Environment, BackendClient>(0)
                val liveLiteBackendClients = u.e_2<Environment, ApiClient>(0)

                for ((env, client) in backendClients) {
                    val key = IntentFactory.from(env)
                    liveBackendClients.put(key, client)
                }

                for ((env, client) in frontendClientMap) {
                    val key = IntentFactory.from(env)
                    liveLiteBackendClients.put(key, client)
                }

                ClientChooser(liveBackendClients, liveLiteBackendClients)
            }
            3 -> {
                val context = first.get() as Context
                val pushNotifier = (second as PushNotifierProvider).get() as PushNotifier
                val pushBadgeFactory = (third as Fh.e_2).get() as PushBadgeFactory
                PushSender(context, pushNotifier, pushBadgeFactory)
            }
            4 -> {
                val activity = first.get() as Activity
                val errorSlabView = (second as Provider<*>).get() as ErrorSlabView
                val unexpectedErrorView = (third as UnexpectedErrorViewProvider).get() as UnexpectedErrorView
                ErrorScreenView(activity, errorSlabView, unexpectedErrorView)
            }
            6 -> {
                val regexConfigStorage = first.get() as WhiteListRegexConfigStorage
                val slothContext = (third as ReporterProviders).get() as SlothContext
                val baseUrlDispatcher = (second as Provider<*>).get() as BaseUrlDispatcher
                WebUrlChecker(regexConfigStorage, slothContext, baseUrlDispatcher)
            }
            7 -> {
                val activityDependencies = first.get() as ActivitySlothDependencies
                val uiController = (second as Provider<*>).get() as SlothUiController
                val viewDependencies = (third as Vf.b_2).get() as SlothViewDependencies
                WebcardDependencies(activityDependencies, uiController, viewDependencies)
            }
            9 -> {
                // The context comes from the platform dependencies of second, not from a provider
                // call.
                val applicationContext = (second as DependencyProvider).platformDependencies.applicationContext
                val eventSender = first.get() as EventSender
                val params = (third as Ga.d_2<*>).a_5 as SlothParams
                RequestPhoneNumberHintPerformer(applicationContext, eventSender, params)
            }
            10 -> {
                val errorPageView = first.get() as ErrorPageView
                val stringRepository = (third as SlothDependencyProvider).get() as SlothStringRepository
                val uiEventSender = (second as Provider<*>).get() as SlothUiEventSender
                ErrorPagePresenter(errorPageView, stringRepository, uiEventSender)
            }
            else -> throw IllegalArgumentException("No binding of kind $caseIndex")
        }
}
