package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.methods.GetFlagCredentialManagerForAutoLoginMethod

/**
 * Whether the autologin may use the system's credential manager, as [FlagRepository] holds it (`PerformerSet`
 * names it `flagCredentialManagerPerformer`).
 */
internal class FlagPerformer2(
    private val flagRepository: FlagRepository
) : MethodPerformer<GetFlagCredentialManagerForAutoLoginMethod> {

    override fun perform(method: GetFlagCredentialManagerForAutoLoginMethod): Result<Boolean> =
        runCatching { flagRepository[Flags.CREDENTIAL_MANAGER_FOR_AUTOLOGIN] }
}
