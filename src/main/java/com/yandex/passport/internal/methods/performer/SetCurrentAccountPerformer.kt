package com.yandex.passport.internal.methods.performer

import app.util2.CommonUtils
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.SetCurrentAccountMethod
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.runBlocking

/**
 * [SetCurrentAccountMethod] makes its uid's account the current one through [SetCurrentAccountUseCase]
 * (an unknown uid comes back as its failure; `PerformerSet` names it).
 */
class SetCurrentAccountPerformer(
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any {
        val uid = (method as SetCurrentAccountMethod).accountArg.value as PassportUid
        return runBlocking { execute(uid) }
    }

    /** The method's work, suspending (its frame is `ZeroStateMachine`). */
    @JvmName("execute")
    suspend fun execute(uid: PassportUid) =
        setCurrentAccountUseCase.runOnDispatcher(Uid(CommonUtils.toCoreEnvironment(uid.environment), uid.value))
}
