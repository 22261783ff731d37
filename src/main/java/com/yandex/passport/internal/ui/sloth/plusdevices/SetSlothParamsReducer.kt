package com.yandex.passport.internal.ui.sloth.plusdevices

import C3.b_2

internal object SetSlothParamsReducer : b_2<State, ManagingPlusDevicesMessage> {
    /**
     * Each message overwrites only its own field, and error is left unchanged.
     */
    override fun State.a(wish: ManagingPlusDevicesMessage): State =
        when (wish) {
            is SetSlothParams -> copy(slothParams = wish.slothParams)
            is SetResultCode -> copy(resultCode = wish.resultCode)
        }
}
