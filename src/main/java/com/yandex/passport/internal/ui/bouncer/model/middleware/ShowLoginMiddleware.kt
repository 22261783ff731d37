/*
 * Turns ShowLogin and WebAmOpen actions into navigation events attributed to the SLOTH actor.
 * ShowLogin becomes a ShowLoginEvent whose LoginParameters combine the action's fields with a
 * registration restriction derived from the current accounts. WebAmOpen becomes an OpenWebAmEvent
 * with its URL. Other actions are dropped.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.net.Uri
import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.report.reporters.PassportFlagReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class ShowLoginMiddleware(
    private val properties: PassportProperties,
    private val flagsRepository: FlagRepository,
    private val reporter: PassportFlagReporter,
    private val accountsRetriever: ImmediateAccountsRetriever
) : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    /**
     * Every ShowLogin field is forwarded as is; only the registration restriction is computed
     * inside showLogin.
     */
    override fun process(actions: Flow<RouterAction>) = actions.mapNotNull {
        when (it) {
            is ShowLogin -> showLogin(
                it.login,
                it.magicLinkUrl,
                it.isRelogin,
                it.imapAuthUri,
                it.allowReachingMailish,
                it.useAccountSelectionScreen
            )

            is WebAmOpen -> showWebAmOpen(it.url)

            else -> null
        }
    }

    /**
     * The URL is passed through without any checks.
     */
    private fun showWebAmOpen(url: String): RouterEvent {
        return OpenWebAmEvent(actor = RouterActorType.SLOTH, url = url)
    }

    private fun showLogin(
        login: String?,
        magicLinkUrl: Uri?,
        isRelogin: Boolean,
        imapAuthUri: Uri?,
        allowReachingMailish: Boolean,
        useAccountSelectionScreen: Boolean
    ): RouterEvent {
        // Registration is restricted whenever the retrieved accounts include a primary account.
        // The list is read on each ShowLogin, so the value reflects the accounts at that moment.
        val isRegistrationRestricted = accountsRetriever.retrieve().hasPrimaryAccount
        // LoginParameters is built positionally, so this argument order must match its
        // constructor. Note that isRelogin comes before login here, unlike the parameter order of
        // showLogin.
        return ShowLoginEvent(
            actor = RouterActorType.SLOTH,
            loginParameters = LoginParameters(
                isRelogin,
                login,
                magicLinkUrl,
                imapAuthUri,
                isRegistrationRestricted,
                allowReachingMailish,
                useAccountSelectionScreen
            )
        )
    }
}
