/*
 * Maps the web requests that the web card handles to their performers, returning null for any
 * request without a mapping. Each performer is injected once, and the same instance is returned on
 * every call for its request.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.common.web.WebRequest
import com.yandex.passport.internal.sloth.performers.CredentialPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.RequestPerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.dependencies.CommandFactory

/**
 * Each of the seven constructor parameters backs exactly one request branch below.
 */
internal class WebCardCommandRouter(
    private val beginChangePasswordFlow: BeginChangePasswordPerformer,
    private val setPopupSizeCommand: SetPopupSizePerformer,
    private val getPhoneRegionCode: PhoneRegionCodePerformer,
    private val requestSavedExperiments: SavedExperimentsPerformer,
    private val getCustomEulaStrings: CustomEulaStringsPerformer,
    private val requestLoginCredentials: CredentialPerformer,
    private val webAuthNAvailabilityPerformer: RequestPerformer,
) : CommandFactory {

    /**
     * Returns a shared instance, not a new one, so a performer's state persists across calls.
     */
    override fun createCommand(command: WebRequest): CommandPerformer<*>? {
        return when (command) {
            WebRequest.SET_POPUP_SIZE -> setPopupSizeCommand
            WebRequest.GET_PHONE_REGION_CODE -> getPhoneRegionCode
            WebRequest.REQUEST_SAVED_EXPERIMENTS -> requestSavedExperiments
            WebRequest.GET_CUSTOM_EULA_STRINGS -> getCustomEulaStrings
            WebRequest.BEGIN_CHANGE_PASSWORD -> beginChangePasswordFlow
            WebRequest.REQUEST_LOGIN_CREDENTIALS -> requestLoginCredentials
            // Only these seven requests are routed; every other WebRequest value falls to the else
            // branch and yields null.
            WebRequest.IS_WEB_AUTHN_AVAILABLE -> webAuthNAvailabilityPerformer
            else -> null
        }
    }
}
