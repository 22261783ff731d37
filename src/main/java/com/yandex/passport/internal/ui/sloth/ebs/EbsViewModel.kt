/*
 * Wraps an MVIKotlin store in an Android view model. State is exposed as a StateFlow and effects
 * as the store's labels. Events enter through dispatch, and the store is disposed when the view
 * model is cleared.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.ebs.BiometricApi
import kotlinx.coroutines.launch
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.StateFlow

internal class EbsViewModel(
    private val store: Store<EbsEvent, EbsState, EbsEffect>,
    private val biometricApi: BiometricApi,
    val savedStateHandle: SavedStateHandle?,
) : ViewModel() {

  val state: StateFlow<EbsState>

  /**
   * The store's state is shared in viewModelScope, so it is tied to this view model's lifetime.
   */
  init {
    state = store.stateFlow(viewModelScope)
  }

  val effects = store.labels

  override fun onCleared() {
    store.dispose()
  }

  fun dispatch(wish: EbsEvent) {
    // Each event is accepted inside a coroutine in viewModelScope, so callers need not be in a
    // coroutine. Once the view model is cleared, that scope is cancelled and no more events reach
    // the store.
    viewModelScope.launch {
      store.accept(wish)
    }
  }
}
