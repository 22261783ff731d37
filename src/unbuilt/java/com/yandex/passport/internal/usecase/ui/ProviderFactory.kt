package com.yandex.passport.internal.usecase.ui

import dagger.internal.Provider
import com.yandex.metrokit.metrokit.startup.Controller
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.RetryPolicy
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.command.performers.ConfirmOwner
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.SendMetricsPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.legacy.analytics.AccountUidReporter
import experiments.ExperimentsStorage
import local.LocalExperimentsStorage
import local.LocalSource
import overlay.EmergencyAlertProxy
import app.routing.overlay.OverlayProxies
import overlay.UpdateBarProxy
import app.main.PreferencesProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeComponentProvider
import app.scheme2.SchemeFeature
import app.scheme2.SearchPromptStore
import startup.StartupConfigParser
import app.scheme.stationselection.StationInfoLoader
import app.scheme.stationselection.StationsInfoProvider
import z8.v_2

// Creates the dependency selected by caseIndex from the two given providers.
class ProviderFactory(private val firstProvider: Provider<*>, private val secondProvider: Provider<*>, private val caseIndex: Int) : Provider<Any?> {

    /**
     * Every call builds a new instance; nothing is cached. The casts assume both providers supply
     * the types that caseIndex expects, and a mismatch throws ClassCastException.
     */
    override fun get(): Any? {
        return when (caseIndex) {
            0 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val urlRestorer = secondProvider.get() as UrlRestorer
                PicturePushUrlUseCase(dispatchers, urlRestorer)
            }

            1 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val showAuthCodeUseCase = secondProvider.get() as ShowAuthCodeUseCase
                // Retries run on the background dispatcher, not the one passed to other use cases.
                ShowAuthCodeRetryUseCase(dispatchers.background, showAuthCodeUseCase).apply {
                    // With a constant policy and 30 retries, total waiting is at most 30 times
                    // this delay.
                    retryDelay = TimeUtils.of(0, 1, 0, 11)
                    retryPolicy = RetryPolicy.CONSTANT
                    retryCount = 30
                }
            }

            2 -> {
                val accountManagerHelper = firstProvider.get() as AndroidAccountManagerHelper
                val eventReporter = secondProvider.get() as EventReporter
                AccountUidReporter(accountManagerHelper, eventReporter)
            }

            3 -> {
                val eventSender = firstProvider.get() as EventSender
                val performer = secondProvider.get() as GetEbsAgeConfirmStatePerformer
                ConfirmOwner(eventSender, performer)
            }

            4 -> {
                val eventSender = firstProvider.get() as EventSender
                val reporter = secondProvider.get() as Reporter
                SendMetricsPerformer(eventSender, reporter)
            }

            5 -> {
                // Here firstProvider supplies the Reporter and secondProvider the EventSender, the
                // reverse of case 4 and of the constructor order.
                val reporter = firstProvider.get() as Reporter
                val eventSender = secondProvider.get() as EventSender
                SocialAuthPerformer(eventSender, reporter)
            }

            6 -> {
                val componentProvider = firstProvider.get() as SchemeComponentProvider
                val preferencesProvider = secondProvider.get() as PreferencesProvider
                PreferredSchemeComponentProvider(componentProvider, preferencesProvider)
            }

            7 -> {
                val localSource = firstProvider.get() as LocalSource
                val localStorage = secondProvider.get() as LocalExperimentsStorage
                ExperimentsStorage(localSource, localStorage)
            }

            8 -> {
                val emergencyAlertProxy = firstProvider.get() as EmergencyAlertProxy
                val updateBarProxy = secondProvider.get() as UpdateBarProxy
                OverlayProxies(emergencyAlertProxy, updateBarProxy)
            }

            9 -> {
                // Cases 9 and 10 read the same two inputs but build different types.
                val searchPromptStore = firstProvider.get() as SearchPromptStore
                val schemeFeature = secondProvider.get() as SchemeFeature
                StationInfoLoader(searchPromptStore, schemeFeature)
            }

            10 -> {
                val searchPromptStore = firstProvider.get() as SearchPromptStore
                val schemeFeature = secondProvider.get() as SchemeFeature
                StationsInfoProvider(searchPromptStore, schemeFeature)
            }

            else -> {
                // Any caseIndex outside 0 to 10, including negatives, lands here. A wrong index is
                // then only caught by these casts.
                val json = firstProvider.get() as v_2
                val controller = secondProvider.get() as Controller
                StartupConfigParser(json, controller)
            }
        }
    }

}
