package com.yandex.passport.internal.ui.challenge.delete

/**
 * What the delete screen's view model is told to do next (its processAction): end passed,
 * cancelled or failed, start the challenge again, or submit the deletion.
 */
interface DeleteForeverState {
    object Succeeded : DeleteForeverState

    object Cancelled : DeleteForeverState

    object Restart : DeleteForeverState

    object Submit : DeleteForeverState

    data class Failure(val error: Throwable) : DeleteForeverState
}
