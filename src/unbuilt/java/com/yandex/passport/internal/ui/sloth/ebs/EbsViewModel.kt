package com.yandex.passport.internal.ui.sloth.ebs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.ebs.BiometricApi
import kotlinx.coroutines.launch
import mvi.asFlow
import mvi.observableState
import store.StateStore
import viewstate.StateHolder

internal class EbsViewModel(
    private val store: StateStore,
    private val biometricApi: BiometricApi,
    val savedStateHandle: SavedStateHandle?,
) : ViewModel() {

  val state: StateHolder

  /**
   * Both readers go through viewModelScope, so state access is tied to this view model's lifetime.
   */
  init {
    val observableState = store.observableState()
    state = StateHolder(
        { observableState.current(viewModelScope) },
        { observableState.updates(viewModelScope) },
    )
  }

  val effects = store.asFlow()

  override fun onCleared() {
    store.clear()
  }

  /**
   * Returns at once; the store call runs in viewModelScope and stops when that scope is cancelled.
   */
  fun dispatch(wish: EbsEvent) {
    viewModelScope.launch {
      store.dispatch(wish)
    }
  }
}
