/*
 * Refreshes one environment's remote configuration in two stages run in order. The first fetches
 * the backend config, unless the update timestamp store says this environment was already updated
 * today. It fans the result out to account filters, URL templates, white-list regex preferences
 * and the tractor, EBS and VPN storages, then marks the day as updated. The second fetches the SSO
 * config and stores its app map, and each stage catches and reports its own failures.
 */
package com.yandex.passport.internal.config

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.EnvironmentParams
import com.yandex.passport.data.network.SsoConfigRequest
import com.yandex.passport.data.network.TransformingApiRequest
import com.yandex.passport.internal.config.template.UrlTemplateRepository
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.LoadingError
import com.yandex.passport.internal.report.LoadingErrorEvent
import com.yandex.passport.internal.report.LoadingStart
import com.yandex.passport.internal.report.LoadingStartEvent
import com.yandex.passport.internal.report.LoadingSuccess
import com.yandex.passport.internal.report.LoadingSuccessEvent
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.NetworkReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigRefresher(
    coroutineDispatchers: CoroutineDispatchers,
    private val tractorConfigStorage: ConfigStorage,
    private val request: TransformingApiRequest,
    private val ssoConfigRequest: SsoConfigRequest,
    private val reporter: NetworkReporter,
    private val configStatusStorage: UpdateTimestampStore,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val filterConfigMapper: IntentFactory,
    private val accountFilterRepository: AccountFilterRepository,
    private val urlTemplateRepository: UrlTemplateRepository,
    private val whiteListRegexConfigStorage: WhiteListRegexConfigStorage,
    private val ebsConfigStorage: EbsConfigStorage,
    private val ssoConfigStorage: SsoConfigStorage,
    private val vpnConfigRepository: VpnConfigRepository
) : TypedHolder<Environment, Unit>(coroutineDispatchers.io) {

    override suspend fun handleEvent(event: Environment) {
        refreshConfig(event)
    }

    suspend fun refreshConfig(environment: Environment) {
        // load backends data
        try {
            if (configStatusStorage.isUpdatedToday(environment)) {
                // This return leaves the whole method, so an environment already updated today
                // also skips the SSO stage.
                return
            }
            reporter.reportEvent(LoadingStartEvent.instance)
            request.runOnDispatcher(
                EnvironmentParams(environmentDataMapper.map(environment))
            ).getOrElse {
                // A failed request is reported and turned into null, which skips every save below
                // and the timestamp, so the next call fetches again.
                reporter.reportVarargEvent(LoadingErrorEvent.instance, PushExtraParam(it), ErrorDetails(it))
                null
            }?.apply {
                filterConfigMapper.toAccountFilters(this.accountManagerConfig).also {
                    accountFilterRepository.saveFilters(it)
                }
                // The URL template update runs on Dispatchers.IO whatever the caller's context.
                withContext(Dispatchers.IO) {
                    urlTemplateRepository.updateUrlTemplates(urlTemplatesConfig)
                }
                // A null regex leaves the previously stored value untouched.
                whiteListRegex?.also {
                    whiteListRegexConfigStorage.prefs.value.edit().putString("white_list_key", it).apply()
                }
                tractorConfigStorage.save(environment, backends, defaultLocations)
                ebsConfigStorage.save(environment, ebsConfig)
                vpnConfigRepository.save(environment, blockVpnConfig, this.vpnManualMode)
                // The day is marked only after every save above returned. If one throws, the catch
                // reports it and the timestamp stays old, so the next call retries.
                configStatusStorage.saveUpdateInfo(environment)
                reporter.reportEvent(LoadingSuccessEvent.instance)
            }
        } catch (e: Exception) {
            reporter.reportVarargEvent(LoadingErrorEvent.instance, PushExtraParam(e), ErrorDetails(e))
        }

        try {
            // The second stage reports with the LoadingStart, LoadingError and LoadingSuccess
            // objects instead of the Event instances used above.
            reporter.reportEvent(LoadingStart)
            val result = ssoConfigRequest.runOnDispatcher(
                EnvironmentParams(environmentDataMapper.map(environment))
            ).getOrElse {
                reporter.reportVarargEvent(LoadingError, PushExtraParam(it), ErrorDetails(it))
                // Nothing follows this stage, so returning only skips the save and the success
                // report.
                return
            }
            // Copies the entries in ssoApps iteration order into the LinkedHashMap that saveValues
            // takes, so {a=x, b=y} becomes string preferences a and b. Keys missing from a later
            // response keep their stored values, because saveValues only puts.
            val ssoAppsMapResult = result.ssoApps.map { it.key to it.value }.toMap(LinkedHashMap())
            ssoConfigStorage.saveValues(ssoAppsMapResult)

            reporter.reportEvent(LoadingSuccess)
        } catch (e: Exception) {
            reporter.reportVarargEvent(LoadingError, PushExtraParam(e), ErrorDetails(e))
        }
    }
}
