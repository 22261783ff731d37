/*
 * Logs out the user whose uid the method carries, first invalidating the current challenge, and
 * returns the logout's result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.UidMethod
import com.yandex.passport.internal.usecase.ChallengeUseCase
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import conversion.uidToCore
import kotlinx.coroutines.runBlocking

internal class ChallengeLogoutPerformer(
    private val challengeUseCase: ChallengeUseCase,
    private val logoutUseCase: LogoutUserUseCase,
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any {
        // Throws ClassCastException unless the method is a UidMethod.
        val uid = (method as UidMethod).arguments.uid.uidToCore()

        return runBlocking {
            // Runs to completion before the logout starts.
            challengeUseCase.invalidateCurrentChallenge()
            logoutUseCase.logoutUser(uid)
        }
    }
}
