package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid

/**
 * The set-current step in suspend form, on the set-current screen's [dependencies] (the frames
 * `ChangeCurrent{Load,Save,Submit}Continuation` name it and its three steps, a guess from what they
 * keep). [load] passes the account's challenge in the screen's style, [save] makes
 * the [ChangeCurrentStage]'s account current, [submit] runs both and hands the outcome to [result].
 */
internal class AccountInfo(private val dependencies: ChangeCurrentDependencies) {

    suspend fun load(uid: Uid): Boolean = dependencies.challengeChecker.accept(uid, dependencies.properties.theme)

    suspend fun save(stage: ChangeCurrentStage): Boolean =
        dependencies.setCurrentAccountUseCase.runOnDispatcher(stage.uid).isSuccess

    suspend fun submit(uid: Uid, result: ChooserBrandingLambda): Boolean {
        val passed = load(uid) && save(ChangeCurrentStage(uid))
        result.deliver(passed)
        return passed
    }
}
