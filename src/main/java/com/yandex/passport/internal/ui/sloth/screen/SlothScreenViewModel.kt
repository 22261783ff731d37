/*
 * Binds a SlothController to the ViewModel lifecycle. It exposes the controller's state and wish
 * flow to the UI, starts the controller in viewModelScope on creation, and closes it in onCleared.
 */
package com.yandex.passport.internal.ui.sloth.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.sloth.SlothController
import kotlinx.coroutines.launch

internal class SlothScreenViewModel(
    private val slothController: SlothController
) : ViewModel() {
    val uiState = slothController.eventSender.state
    val uiEvents = slothController.eventSender.wishFlow

    init {
        viewModelScope.launch {
            slothController.resetAndStart(coroutineContext)
        }
    }

    override fun onCleared() {
        slothController.close()
    }
}
