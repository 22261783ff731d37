/*
 * Keeps a SlothController in a ViewModel and exposes its sender's wish and result flows, read once
 * at construction.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.lifecycle.ViewModel
import com.yandex.passport.sloth.SlothController

internal class SlothSessionHolderViewModel(slothSession: SlothController) : ViewModel() {

    val session: SlothController = slothSession

    val wishFlow = slothSession.eventSender.wishFlow

    val resultFlow = slothSession.eventSender.resultFlow
}
