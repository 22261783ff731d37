/*
 * Writes the request's property messages into the shared message batch, replacing what it held,
 * and reports any failure of that write as a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.SetIpcPropertiesMethod
import com.yandex.passport.internal.provider.communication.MessageBatch

internal class SetIpcPropertiesPerformer(private val ipcPropertiesHolder: MessageBatch) : MethodPerformer<SetIpcPropertiesMethod> {
    override fun perform(request: SetIpcPropertiesMethod) = runCatching {
        ipcPropertiesHolder.messages = request.propertiesArgument.value
    }
}
