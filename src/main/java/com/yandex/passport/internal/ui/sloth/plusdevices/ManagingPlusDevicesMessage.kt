package com.yandex.passport.internal.ui.sloth.plusdevices

/** What the plus devices screen's reducer changes its [State] by. */
internal sealed interface ManagingPlusDevicesMessage

/** The screen's result code, kept in [State.resultCode]. */
internal data class SetResultCode(val resultCode: Int?) : ManagingPlusDevicesMessage
