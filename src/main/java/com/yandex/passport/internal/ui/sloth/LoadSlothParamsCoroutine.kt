/*
 * Starts the view model's session with the component's params, then sends the resulting state to
 * the UI presenter as an EbsEvent.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.EbsEvent
import com.yandex.passport.sloth.ui.SlothUi

internal suspend fun loadSlothParams(activity: StandaloneSlothActivity) {
    val state = activity.viewModel.startSession(activity.component.getParams())
    (activity.component.getUi().delegate as SlothUi).controller.presenter.sendEvent(EbsEvent(state))
}
