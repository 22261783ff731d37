/*
 * Wraps AddPlusDeviceRequest.execute for the given params in a CoroutineScope suspend lambda that
 * runs only when invoked.
 */
package com.yandex.passport.data.network

import kotlinx.coroutines.CoroutineScope

internal fun AddPlusDeviceRequest.requestSuspendLambda(context: MasterTokenParams2): suspend CoroutineScope.() -> Any? =
    { execute(context) }
