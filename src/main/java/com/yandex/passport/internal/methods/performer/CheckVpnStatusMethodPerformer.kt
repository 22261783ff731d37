/*
 * Casts the call to SetVpnChallengeActivityDisabledMethod and blocks the calling thread on
 * CheckVpnStatusCoroutine. It passes itself so the coroutine can reach the context, the use case
 * and the config. The coroutine's result is returned as is, with no exception mapping here.
 */
package com.yandex.passport.internal.methods.performer

import android.content.Context
import com.yandex.passport.internal.config.VpnConfig
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.SetVpnChallengeActivityDisabledMethod
import com.yandex.passport.internal.usecase.vpn.CheckVpnStatusUseCase
import kotlinx.coroutines.runBlocking

internal class CheckVpnStatusMethodPerformer(
    val context: Context,
    val checkVpnStatusUseCase: CheckVpnStatusUseCase,
    val vpnConfig: VpnConfig
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Result<Any?> {
        val method = method as SetVpnChallengeActivityDisabledMethod

        return runBlocking(block = CheckVpnStatusCoroutine(this, method))
    }
}
