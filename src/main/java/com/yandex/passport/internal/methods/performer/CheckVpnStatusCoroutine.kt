package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.SetVpnChallengeActivityDisabledMethod
import kotlinx.coroutines.CoroutineScope

/**
 * The host's choice kept in the performer's [CheckVpnStatusMethodPerformer.vpnConfig]; nothing comes
 * back (`CheckVpnStatusMethodPerformer` runs it).
 */
internal fun CheckVpnStatusCoroutine(
    performer: CheckVpnStatusMethodPerformer,
    method: SetVpnChallengeActivityDisabledMethod,
): suspend (CoroutineScope) -> Result<Unit> = {
    runCatching { performer.vpnConfig.isChallengeActivityDisabled = method.request.getValue() }
}
