/*
 * Creates a SlothScreenViewModel around the given controller. Only the extras-taking create builds
 * it, and the one-argument create defers to the interface's default behaviour.
 */
package com.yandex.passport.internal.ui.sloth.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.sloth.SlothController

internal class SlothScreenViewModelFactory(
    private val session: SlothController
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super.create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The requested class is ignored, and the unchecked cast returns a SlothScreenViewModel
        // for any requested type.
        return SlothScreenViewModel(session) as T
    }
}
