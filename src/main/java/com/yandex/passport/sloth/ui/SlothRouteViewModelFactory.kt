package com.yandex.passport.sloth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the Compose screen's [SlothViewModel] with [create] (`SlothRoute`), whatever class is asked for. */
class SlothViewModelFactory(private val create: () -> SlothViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
