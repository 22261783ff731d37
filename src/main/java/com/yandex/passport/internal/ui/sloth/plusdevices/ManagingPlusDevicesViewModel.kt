/*
 * Android ViewModel that owns one store. It exposes the store's state and labels as flows,
 * forwards each wish to the store in a coroutine on viewModelScope, and disposes the store when
 * the ViewModel is cleared.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ManagingPlusDevicesViewModel(
    private val store: Store<ManagingPlusDevicesWish, State, ManagementWish>
) : ViewModel() {
    val state = store.stateFlow
    val actions = store.labels

    override fun onCleared() {
        store.dispose()
    }

    fun dispatch(wish: ManagingPlusDevicesWish) {
        viewModelScope.launch { store.accept(wish) }
    }
}
