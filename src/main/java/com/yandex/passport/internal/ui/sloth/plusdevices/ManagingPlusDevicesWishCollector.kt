package com.yandex.passport.internal.ui.sloth.plusdevices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The plus devices screen's wish collector (the compiler's lambda that
 * [PlusDevicesSlothLauncher] launches in the screen's scope): the store's result code goes to the
 * screen's [ManagingPlusDevicesHelperActivity.resultFlow] ([emitResultCode]); its wishes open the
 * devices page's web session ([ShowManagingPlusDevicesSloth]) or the screen anew ([ShowManagingPlusDevices]).
 */
internal class ManagingPlusDevicesWishCollector(
    private val activity: ManagingPlusDevicesHelperActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { collect(scope as CoroutineScope) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun collect(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        scope.launch { viewModel.state.mapNotNull { it.resultCode }.collect { emitResultCode(activity.resultFlow, it) } }
        viewModel.actions.collect { wish ->
            when (wish) {
                is ShowManagingPlusDevicesSloth -> activity.showSloth(wish.params)
                is ShowManagingPlusDevices -> activity.launchPlusDevices(wish.properties)
            }
        }
    }
}
