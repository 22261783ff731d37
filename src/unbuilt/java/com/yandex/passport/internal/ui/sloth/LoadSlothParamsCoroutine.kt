package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.EbsEvent

internal suspend fun loadSlothParams(activity: StandaloneSlothActivity) {
    // The session must be started before the event is sent, because the event carries the state it
    // returns.
    val state = activity.model.startSession(activity.component.getParams())
    activity.component.getUi().controller.presenter.sendEvent(EbsEvent(state))
}
