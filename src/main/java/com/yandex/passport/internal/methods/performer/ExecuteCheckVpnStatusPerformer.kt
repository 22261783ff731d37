package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.ExecuteCheckVpnStatusMethod
import com.yandex.passport.internal.usecase.vpn.CheckVpnStatusUseCase
import coroutines.runBlockingCatching

/**
 * Whether the device is on a VPN now, the method's flag forcing the check (`PerformerSet` names it,
 * R8's merged provider builds it from the use case alone).
 */
internal class ExecuteCheckVpnStatusPerformer(
    private val checkVpnStatusUseCase: CheckVpnStatusUseCase,
) : MethodPerformer<ExecuteCheckVpnStatusMethod> {

    override fun perform(method: ExecuteCheckVpnStatusMethod): Result<Boolean> = runBlockingCatching {
        checkVpnStatusUseCase(method.flagArg.getValue() as Boolean)
    }
}
