package com.yandex.passport.internal.ui.sloth.plusdevices

import G3.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import z5.a_2

internal class ManagingPlusDevicesViewModel(
    private val store: b_2
) : ViewModel() {
    val state = a_2.w(store)
    val actions = a_2.v(store)

    /**
     * Releases the store together with the view model.
     */
    override fun onCleared() {
        store.b()
    }

    fun dispatch(wish: ManagingPlusDevicesWish) {
        // Uses viewModelScope, so wishes still pending on clear are cancelled.
        viewModelScope.launch { store.wish(wish) }
    }
}
