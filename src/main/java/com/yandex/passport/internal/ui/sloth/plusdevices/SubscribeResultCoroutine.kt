package com.yandex.passport.internal.ui.sloth.plusdevices

import kotlinx.coroutines.flow.SharedFlow

// Collects the flow for as long as the calling coroutine lives.
internal suspend fun subscribeResult(resultFlow: SharedFlow<Int>, activity: ManagingPlusDevicesHelperActivity) {
    // Every emitted code finishes the activity with that code.
    resultFlow.collect { resultCode -> activity.finishWithResult(resultCode) }
}
