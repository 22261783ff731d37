/*
 * ViewModel factory that builds a fresh store through the store factory and wraps it in
 * ManagingPlusDevicesViewModel, whatever class is requested.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ManagingPlusDevicesViewModelFactory(
    private val storeFactory: ManagingPlusDevicesStoreFactory
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ManagingPlusDevicesViewModel(storeFactory()) as T
    }
}
