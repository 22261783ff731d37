package com.yandex.passport.internal.push

/**
 * Runs the work of [command] through the registration use case.
 */
internal suspend fun SubscriptionEnqueuePerformer.runWork(command: PushCommand) {
    // Runs in the caller's coroutine. No intent is built on this path; only the command's work
    // item is used.
    passportPushRegistrationUseCase.execute(command.createWork())
}
