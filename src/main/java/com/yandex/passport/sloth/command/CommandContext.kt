/*
 * Gathers the request parameters, the perform configuration and one performer object per command
 * into a single holder, so code that runs commands reaches any of them through one reference. The
 * class has no logic of its own. Every value is supplied at construction and exposed as a
 * read-only property, so nothing here changes after the instance exists and no call order is
 * needed.
 */
package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.command.performers.ClickDataPerformer
import com.yandex.passport.sloth.command.performers.CancelOwner
import com.yandex.passport.sloth.command.performers.ConfirmOwner
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthPerformer
import com.yandex.passport.sloth.command.performers.DeviceUnbindedPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlPerformer
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.ItemEventPerformer
import com.yandex.passport.sloth.command.performers.NoOpPerformer
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer
import com.yandex.passport.sloth.command.performers.PerformVibrationPerformer
import com.yandex.passport.sloth.command.performers.ReadyPerformer
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintPerformer
import com.yandex.passport.sloth.command.performers.SendMetricsPerformer
import com.yandex.passport.sloth.command.performers.SetPopupSizePerformer
import com.yandex.passport.sloth.command.performers.SlothStatePerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.ThirdEventPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration

/**
 * Each performer is found by the property name for its command, not by its type. For example, stub
 * holds a NoOpPerformer and stubSetPopupSize holds a SetPopupSizePerformer. None of the 21
 * parameters has a default, so adding a command means every construction must supply one more
 * argument.
 */
class CommandContext(
    val params: SlothParams,
    val slothPerformConfiguration: SlothPerformConfiguration,
    val stub: NoOpPerformer,
    val close: ThirdEventPerformer,
    val ready: ReadyPerformer,
    val sendMetrics: SendMetricsPerformer,
    val showDebugInfo: SlothStatePerformer,
    val socialAuth: SocialAuthPerformer,
    val chooseAccount: ItemEventPerformer,
    val samlSsoAuth: CancelOwner,
    val requestPhoneNumberHint: RequestPhoneNumberHintPerformer,
    val storePhoneNumber: DataEventPerformer,
    val finishWithUrl: FinishWithUrlPerformer,
    val deletedAccountAuth: DeletedAccountAuthPerformer,
    val openExternalUrl: OpenExternalUrlPerformer,
    val deviceUnbinded: DeviceUnbindedPerformer,
    val performVibration: PerformVibrationPerformer,
    val performGetEbsAgeConfirmState: GetEbsAgeConfirmStatePerformer,
    val performSetEbsAgeConfirmState: ConfirmOwner,
    val stubSetPopupSize: SetPopupSizePerformer,
    val createProfile: ClickDataPerformer
) {
}
