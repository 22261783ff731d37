/*
 * Answers a boolean flag request by reading Flags.BOOLEAN_FLAG inside runCatching, so a failing
 * read comes back as a failed Result instead of throwing. The method cast sits outside
 * runCatching, so a wrong method type still throws.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetBooleanFlagMethod
import com.yandex.passport.internal.methods.MethodType

internal class FlagPerformer(
    private val flagRepository: FlagRepository
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Result<Boolean> {
        val w = method as GetBooleanFlagMethod
        return runCatching {
            when (w.flagArgument.value) {
                MethodType.GET_BOOLEAN_FLAG -> flagRepository.getBooleanValue(Flags.BOOLEAN_FLAG)
            }
        }
    }
}
