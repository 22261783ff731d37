package com.yandex.passport.internal.provider.communication

import android.os.Message

/**
 * A channel's message reader (its frame `WrapperContinuation` names it), handing each message to
 * [handler] (no caller shows more: a guess).
 */
class MessageWrapper(private val handler: MessageHandler) {

    /** [handler]'s answer to [message]. */
    suspend fun process(message: Message): Any? = handler.processMessage(message)
}
