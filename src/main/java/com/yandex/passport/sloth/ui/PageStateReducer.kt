/*
 * Applies UI actions to a ViewState. SetZeroPageState replaces the zero page but keeps
 * isInitialUrlLoaded, and ResetPageState marks the URL as loaded and clears the zero page. Any
 * other action leaves the state unchanged.
 */
package com.yandex.passport.sloth.ui

internal object PageStateReducer : com.arkivanov.mvikotlin.core.store.Reducer<ViewState, UiAction> {
    override fun ViewState.reduce(action: UiAction): ViewState {
        return when (action) {
            is SetZeroPageState -> ViewState(isInitialUrlLoaded = isInitialUrlLoaded, zeroPageState = action.state)
            is ResetPageState -> ViewState(isInitialUrlLoaded = true, zeroPageState = null)
            else -> this
        }
    }
}
