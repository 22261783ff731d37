/*
 * Maps each incoming web request type to the performer that answers it, serving as the
 * CommandFactory for sloth commands. Each performer comes in through the constructor, so
 * createCommand returns the same instance it was given on every call and never builds a new one.
 * Two types are imported under aliases: CredentialPerformer answers login credential requests, and
 * RequestPerformer answers WebAuthN availability.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.common.web.WebRequest
import com.yandex.passport.internal.sloth.performers.CredentialPerformer as RequestLoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.RequestPerformer as WebAuthNAvailabilityPerformer
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.dependencies.CommandFactory

/**
 * Field names do not always match the types behind them, for example getSmsDebug holds the
 * SignatureHashPerformer.
 */
internal class SlothPerformerRouter(
    private val getCustomEulaStrings: CustomEulaStringsPerformer,
    private val getOtp: OtpPerformer,
    private val getPhoneRegionCode: PhoneRegionCodePerformer,
    private val getSms: SmsCodePerformer,
    private val getSmsDebug: SignatureHashPerformer,
    private val getXTokenClientId: XTokenClientIdPerformer,
    private val requestLoginCredentials: RequestLoginCredentialsPerformer,
    private val requestMagicLinkParams: MagicLinkParamsPerformer,
    private val requestSavedExperiments: SavedExperimentsPerformer,
    private val saveLoginCredentials: SaveLoginCredentialsPerformer,
    private val webAuthNAuthPerformer: WebAuthNAuthPerformer,
    private val webAuthNRegisterPerformer: WebAuthNRegisterPerformer,
    private val webAuthNAvailabilityPerformer: WebAuthNAvailabilityPerformer,
) : CommandFactory {

    override fun createCommand(webRequest: WebRequest): CommandPerformer<*>? {
        return when (webRequest) {
            WebRequest.CUSTOM_EULA_STRINGS -> getCustomEulaStrings
            WebRequest.OTP -> getOtp
            WebRequest.PHONE_REGION_CODE -> getPhoneRegionCode
            WebRequest.SMS_CODE -> getSms
            // SMS_DEBUG is served by the signature hash performer, not by the SMS code reader.
            WebRequest.SMS_DEBUG -> getSmsDebug
            WebRequest.X_TOKEN_CLIENT_ID -> getXTokenClientId
            WebRequest.REQUEST_LOGIN_CREDENTIALS -> requestLoginCredentials
            WebRequest.REQUEST_MAGIC_LINK_PARAMS -> requestMagicLinkParams
            WebRequest.REQUEST_SAVED_EXPERIMENTS -> requestSavedExperiments
            WebRequest.SAVE_LOGIN_CREDENTIALS -> saveLoginCredentials
            WebRequest.WEBAUTHN_AUTHENTICATION -> webAuthNAuthPerformer
            WebRequest.WEBAUTHN_REGISTRATION -> webAuthNRegisterPerformer
            WebRequest.WEBAUTHN_AVAILABILITY -> webAuthNAvailabilityPerformer
            else -> null
        }
    }
}
