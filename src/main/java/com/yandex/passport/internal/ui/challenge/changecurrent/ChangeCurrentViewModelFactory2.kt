/*
 * Hands out ChangeCurrentViewModel instances built from the given dependencies. The extras
 * overload ignores the requested class, so callers must ask for ChangeCurrentViewModel or the
 * unchecked cast fails.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ChangeCurrentViewModelFactory2(val storeFactory: ChangeCurrentDependencies) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass)
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ChangeCurrentViewModel(storeFactory) as T
    }
}
