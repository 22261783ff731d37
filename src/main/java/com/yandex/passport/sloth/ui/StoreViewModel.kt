package com.yandex.passport.sloth.ui

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store

/** Keeps the page's [store] for the screen and disposes it when cleared ([SlothViewModelFactory] makes it). */
internal class StoreViewModel(val store: Store<*, *, *>) : ViewModel() {
    override fun onCleared() {
        store.dispose()
    }
}
