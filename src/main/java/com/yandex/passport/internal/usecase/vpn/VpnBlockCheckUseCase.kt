/*
 * Decides whether the app counts as blocked for VPN use by sending a geo check request and turning
 * the answer into an AccessStatus that is both returned and sent through the communication
 * handler. handleEvent first announces PendingState, then gathers a client token, the device
 * location, the vpn blocker properties and the stored VPN cookie, and runs the request. Both
 * answer types carry cookies, which are stored through setVpnCookie, the same storage whose
 * getVpnCookie fills deviceRegion. A failure that is not a plain cancellation sends Allowed to
 * listeners, and the caller still gets the failed Result.
 */
package com.yandex.passport.internal.usecase.vpn

import kotlinx.coroutines.TimeoutCancellationException as C0_2
import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.data.network.CheckVpnBlockRequest
import com.yandex.passport.data.network.EmptyCookies
import com.yandex.passport.data.network.GeoPoint
import com.yandex.passport.data.network.GeoRequestParams
import com.yandex.passport.data.network.UrlWithCookies
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.autologin.AutoLoginRequest
import com.yandex.passport.internal.autologin.AutoLoginUseCase
import com.yandex.passport.internal.common.DeviceInfoProvider
import com.yandex.passport.internal.config.VpnCookieStorage
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.entities.AccessStatus
import com.yandex.passport.internal.entities.Allowed
import com.yandex.passport.internal.entities.Blocked
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.PendingState
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.provider.communication.CommunicationHandler as CommunicationImpl
import com.yandex.passport.internal.usecase.AccountParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import java.util.concurrent.CancellationException

/**
 * Runs on the io dispatcher passed to UseCase, and the AccountsUpdater input only supplies the uid
 * for the request.
 */
internal class VpnBlockCheckUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val autoLoginUseCase: AutoLoginUseCase,
    private val currentAccountManager: CurrentAccountManager,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val properties: PassportProperties,
    private val propertyUpdater: PropertyUpdater,
    private val getClientTokenUseCase: GetClientTokenUseCase,
    private val checkVpnBlockRequest: CheckVpnBlockRequest,
    private val environmentMapper: EnvironmentDataMapper,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val vpnCookieRepository: VpnCookieStorage,
    private val ipcApi: CommunicationImpl,
) : UseCase<AccountsUpdater, Result<AccessStatus>>(coroutineDispatchers.io) {

    override suspend fun handleEvent(accountsUpdater: AccountsUpdater): Result<AccessStatus> {
        // Errors become a failed result, plain cancellations are rethrown
        val result: Result<AccessStatus> = try {
            // Listeners see PendingState before any network work, and every path except a rethrown
            // cancellation later replaces it with Allowed or Blocked.
            ipcApi.sendState(PendingState)

            // May be null when there is no account, no credentials or no token, and the request is
            // still made with deviceGeoLocation left null.
            val clientToken = fetchClientToken()
            val location = deviceInfoProvider.getLocation()
            val vpnProperties = propertyUpdater.vpnBlocker.state.value
            if (Logger.isEnabled()) {
                Logger.log(LogLevel.DEBUG, null, "vpnBlockerProperties: $vpnProperties")
            }
            // Environment is always PRODUCTION, whatever the account's environment is. A missing
            // location sends a null point, and both location lists are copied field by field from
            // latitude/longitude into lat/lon.
            val params = GeoRequestParams(
                environment = environmentMapper.map(Environment.PRODUCTION),
                uid = accountsUpdater.uid,
                point = location?.let { GeoPoint(lat = it.lat, lon = it.lon) },
                allowedLocations = vpnProperties.allowedLocations.map { GeoPoint(lat = it.latitude, lon = it.longitude) },
                blockedLocations = vpnProperties.blockedLocations.map { GeoPoint(lat = it.latitude, lon = it.longitude) },
                deviceGeoLocation = clientToken?.value,
                packageName = applicationDetailsProvider.packageName,
                appId = applicationDetailsProvider.appName,
                appVersion = Pair(
                    deviceInfoProvider.getAppVersion(),
                    deviceInfoProvider.getAppVersionCode()
                ),
                userRegion = deviceInfoProvider.getSimRegion(),
                deviceRegion = vpnCookieRepository.getVpnCookie(),
                vpnBlockerCookies = vpnProperties.cookies
            )
            // getOrNull turns a failed request into null, so a network error gives Allowed here
            // rather than a failed result.
            val accessStatus: AccessStatus = when (val checkResponse = checkVpnBlockRequest.execute(params).getOrNull()) {
                is EmptyCookies -> {
                    vpnCookieRepository.setVpnCookie(checkResponse.cookies)
                    Allowed
                }
                is UrlWithCookies -> {
                    vpnCookieRepository.setVpnCookie(checkResponse.cookies)
                    Blocked(checkResponse.value)
                }
                null -> {
                    Allowed
                }
            }
            ipcApi.sendState(accessStatus)
            Result.success(accessStatus)
        } catch (e: C0_2) {
            // TimeoutCancellationException is a subclass of CancellationException, so it has to be
            // caught first. A timeout then becomes a failed result instead of cancelling the
            // caller.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        return result
            .onFailure {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.DEBUG, null, "onFailure: $it")
                }
                // Releases listeners still waiting on PendingState, while the failure itself is
                // still returned.
                ipcApi.sendState(Allowed)
            }
    }

    /**
     * Returns null instead of failing when no account, credentials or token can be found.
     */
    private suspend fun fetchClientToken(): ClientToken? {
        // Auto login over all stored accounts, in ONE_OR_MORE_ACCOUNT mode, runs only when no
        // current account is set, and a failed auto login gives null.
        val account = currentAccountManager.getCurrentAccount()
            ?: autoLoginUseCase.execute(
                AutoLoginRequest(AutoLoginMode.ONE_OR_MORE_ACCOUNT, accountsRetriever.getAccount().getAllAccounts(), false)
            ).getOrNull()
            ?: return null

        // Credentials are chosen by the environment in the account's uid.
        val clientCredentials = properties.credentialsFor(account.uid.environment) ?: return null

        val params = AccountParams(
            account = account,
            clientCredentials = clientCredentials,
            forceNew = false
        )

        // Called with forceNew set to false, and any failure is turned into null so the check goes
        // on without a token.
        return getClientTokenUseCase.execute(params).getOrNull()
    }
}
