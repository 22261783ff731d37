/*
 * Runs one page command whose payload is already decoded and returns either the answer for the
 * page or a command error. The host's command factories are asked first, in order. The first
 * performer that one of them creates for the command's type handles the command with the context's
 * params. Only when none of them does is the type matched to one of the context's own performers,
 * which is called with the payload cast to its input type. A type with no branch ends in the
 * invalid-message error, and nothing is run.
 */
package com.yandex.passport.sloth.command

import com.yandex.passport.common.web.WebRequest
import com.yandex.passport.sloth.command.data.ItemData
import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.command.data.RequestPhoneNumberHintData
import com.yandex.passport.sloth.command.data.SamlSsoAuthData
import com.yandex.passport.sloth.command.data.SendMetricsData
import com.yandex.passport.sloth.command.data.SocialAuthData
import com.yandex.passport.sloth.command.data.TextPayload
import com.yandex.passport.sloth.command.data.CreateNewProfileData
import com.yandex.passport.sloth.command.data.PerformVibrationData
import com.yandex.passport.sloth.command.data.SetEbsAgeConfirmStateData
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import com.yandex.passport.sloth.dependencies.CommandFactory as HostCommands
import g8.Either
import g8.Failure

/**
 * Performs a command of the web page, decoded by [CommandFactory]: the host's own through the
 * performers the host adds, if any (the routers given here and the binders of the context's perform
 * configuration), the rest through the [CommandContext]'s performers.
 */
class CommandHandler(
    private val context: CommandContext,
    private val hostCommands: HostCommands?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(command: CommandResult2): Either<CommandResult, CommandError> {
        // The payload is Unit, a data object or raw text, depending on the command type.
        val data = command.data
        // The host's performers come first: the web card's own popup size replaces the library's stub
        // (stubSetPopupSize). The host's are the ones given here, then those of its perform configuration.
        val hosts = listOfNotNull(hostCommands) + context.slothPerformConfiguration.binders.filterIsInstance<HostCommands>()
        // firstNotNullOfOrNull stops at the first factory that returns a performer. So when the
        // factory given here and a configuration binder both answer a type, the one given here
        // runs and the binder is never asked.
        val performer = hosts.firstNotNullOfOrNull { it.createCommand(command.type) } as CommandPerformer<Any?>?
        if (performer != null) return performer.perform(context.params, data)
        // Each cast below assumes that the decoder produced the matching data class for that type.
        // A payload of another class makes the cast throw ClassCastException rather than return a
        // Failure.
        return when (command.type) {
            WebRequest.STUB -> context.stub.execute(Unit) as Either<CommandResult, CommandError>
            WebRequest.CLOSE -> context.close.execute(Unit)
            WebRequest.READY -> context.ready.execute(data as ReadyData)
            WebRequest.SEND_METRICS -> context.sendMetrics.execute(data as SendMetricsData)
            WebRequest.SHOW_DEBUG_INFO -> context.showDebugInfo.execute(Unit)
            WebRequest.SOCIAL_AUTH -> context.socialAuth.execute(data as SocialAuthData)
            WebRequest.CHOOSE_ACCOUNT -> context.storePhoneNumber.execute(data as ItemData)
            WebRequest.STORE_PHONE_NUMBER -> context.chooseAccount.execute(Unit)
            WebRequest.SAML_SSO_AUTH -> context.samlSsoAuth.execute(data as SamlSsoAuthData)
            WebRequest.REQUEST_PHONE_NUMBER_HINT ->
                context.requestPhoneNumberHint.execute(data as RequestPhoneNumberHintData)
            WebRequest.FINISH_WITH_URL -> context.finishWithUrl.execute(data as TextPayload)
            WebRequest.DELETED_ACCOUNT_AUTH -> context.deletedAccountAuth.execute(Unit)
            // The external url arrives as plain text and may be absent, so the cast keeps the
            // nullable type.
            WebRequest.OPEN_EXTERNAL_URL -> context.openExternalUrl.execute(data as String?)
            WebRequest.DEVICE_UNBINDED -> context.deviceUnbinded.execute(Unit)
            WebRequest.PERFORM_VIBRATION -> context.performVibration.execute(data as PerformVibrationData)
            WebRequest.GET_EBS_AGE_CONFIRM_STATE -> context.performGetEbsAgeConfirmState.execute(Unit)
            WebRequest.SET_EBS_AGE_CONFIRM_STATE ->
                context.performSetEbsAgeConfirmState.execute(data as SetEbsAgeConfirmStateData)
            WebRequest.SET_POPUP_SIZE -> context.stubSetPopupSize.execute(data as SetPopupSizeData)
            WebRequest.CREATE_PROFILE -> context.createProfile.execute(data as CreateNewProfileData)
            else -> Failure(CommandError.invalidMessage)
        }
    }
}
