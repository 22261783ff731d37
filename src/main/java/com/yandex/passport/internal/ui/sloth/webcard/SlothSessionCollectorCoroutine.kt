/*
 * Suspends while the session state flow runs, passing each state to handleState.
 */
package com.yandex.passport.internal.ui.sloth.webcard

internal suspend fun WebCardViewModel.collectSlothSession() {
    slothSession.stateHolder.observeState().collect(this::handleState)
}
