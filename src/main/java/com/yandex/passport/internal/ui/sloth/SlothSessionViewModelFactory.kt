/*
 * Returns a new SlothSessionHolderViewModel around the given controller whatever class is asked
 * for; modelClass and extras are ignored, so request only that class.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.sloth.SlothController

internal class SlothSessionViewModelFactory(private val session: SlothController) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return SlothSessionHolderViewModel(session) as T
    }
}
