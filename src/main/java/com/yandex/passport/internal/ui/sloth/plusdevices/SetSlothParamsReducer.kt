/*
 * Reducer for State: SetSlothParams replaces slothParams, SetResultCode replaces resultCode, and
 * copy keeps all other fields unchanged.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.arkivanov.mvikotlin.core.store.Reducer

internal object SetSlothParamsReducer : Reducer<State, ManagingPlusDevicesMessage> {
    override fun State.reduce(wish: ManagingPlusDevicesMessage): State =
        when (wish) {
            is SetSlothParams -> copy(slothParams = wish.slothParams)
            is SetResultCode -> copy(resultCode = wish.resultCode)
        }
}
