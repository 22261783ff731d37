/*
 * Creates ViewModels by looking up the requested class in an injected map and asking that entry's
 * provider.
 */
package com.yandex.passport.internal.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactory(
    private val viewModelMap: Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The key is the exact class, so a subclass of a registered class finds no entry.
        return viewModelMap[modelClass]?.get() as T
    }

    /**
     * CreationExtras are ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

}
